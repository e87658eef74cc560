/*
 * Stateless mapper with twelve shared instances, MODE_0 to MODE_11, that turn responses into
 * results: program-update outcomes, a status code, header text, class names and item labels.
 * Several modes only cast the input and then return null or a constant, so an input of the wrong
 * type fails with a ClassCastException.
 */
package unnamed;

// Each instance applies the mapping selected by its mode.
public final class ResultMapper implements ValueFunction {
    public final byte mode;
    public static final ResultMapper MODE_0 = new ResultMapper((byte) 0);
    public static final ResultMapper MODE_1 = new ResultMapper((byte) 1);
    public static final ResultMapper MODE_2 = new ResultMapper((byte) 2);
    public static final ResultMapper MODE_3 = new ResultMapper((byte) 3);
    public static final ResultMapper MODE_4 = new ResultMapper((byte) 4);
    public static final ResultMapper MODE_5 = new ResultMapper((byte) 5);
    public static final ResultMapper MODE_6 = new ResultMapper((byte) 6);
    public static final ResultMapper MODE_7 = new ResultMapper((byte) 7);
    public static final ResultMapper MODE_8 = new ResultMapper((byte) 8);
    public static final ResultMapper MODE_9 = new ResultMapper((byte) 9);
    public static final ResultMapper MODE_10 = new ResultMapper((byte) 10);
    public static final ResultMapper MODE_11 = new ResultMapper((byte) 11);

    public ResultMapper(byte b) {
        this.mode = b;
    }

    @Override
    public final Object apply(Object response) {
        switch (this.mode) {
            // Modes 0, 4, 5 and 6 cast the input to check its type, then return null whatever its
            // value.
            case 0:
                Throwable it = (Throwable) response;
                return null;
            // Mode 1 ignores the input entirely and always returns RESULT_UPDATED.
            case 1:
                return ProgramUpdateResult.RESULT_UPDATED;
            case 2:
                // Modes 2 and 3 also return fixed outcomes; the cast only checks that the response
                // has the expected type.
                InvalidProgramResponse response2 = (InvalidProgramResponse) response;
                return ProgramUpdateResult.RESULT_FAILURE_INVALID_RESPONSE;
            case 3:
                NoNewProgramResponse response3 = (NoNewProgramResponse) response;
                return ProgramUpdateResult.RESULT_NOOP_NO_NEW_PROGRAM;
            case 4:
                Boolean resp = (Boolean) response;
                return null;
            case 5:
                Throwable it2 = (Throwable) response;
                return null;
            case 6:
                Throwable it3 = (Throwable) response;
                return null;
            case 7:
                StatusEvent response4 = (StatusEvent) response;
                // Every StatusEvent maps to the same StatusCodes.of(5) result.
                return StatusCodes.of(5);
            case 8:
                Header header = (Header) response;
                int defaultMode = HeaderConstants.DEFAULT_MODE;
                String name = header.name;
                String value = header.value;
                // The builder is sized as name length plus 2 for the separator plus value length,
                // where String.valueOf counts a null as the four characters of "null". For
                // example, name "Host" and value "x" reserve 7 characters for the name, ": " and
                // the value.
                int length = String.valueOf(name).length();
                return TextConcat.append(new StringBuilder(length + 2 + String.valueOf(value).length()), name, ": ", value);
            case 9:
                Component component = (Component) response;
                // Returns the runtime class's simple name, without its package.
                return component.getClass().getSimpleName();
            case 10:
                // Maps each body item through MODE_11, the default branch below, then collects the
                // results.
                return Sequences.collect(Transforms.map(((Envelope) response).getBody().items, MODE_11));
            // Mode 11 and any unlisted mode return the item's label.
            default:
                Item item = (Item) response;
                ItemCatalog catalog = ItemCatalog.INSTANCE;
                return item.label;
        }
    }
}
