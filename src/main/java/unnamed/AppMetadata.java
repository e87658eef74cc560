/*
 * Lite message carrying an application id and version, both empty until set; the runtime obtains
 * instances, builders, a parser and schema information through numbered dynamicMethod requests.
 */
package unnamed;

public final class AppMetadata extends LiteProtoMessage
{
    private static final AppMetadata defaultInstance = new AppMetadata();
    private int presenceBits;
    private String appId = "";
    private String appVersion = "";
    
    @Override
    public final Object dynamicMethod(final int n) {
        // Cases are keyed on n minus one, so n of 4 yields a new instance, 5 a builder, 6 the
        // shared default, 7 a parser and 3 schema info; any other n gives null.
        switch (n - 1) {
            case 3: {
                return new AppMetadata();
            }
            case 4: {
                return new NewInstanceHelper(AppMetadata.defaultInstance);
            }
            case 5: {
                return AppMetadata.defaultInstance;
            }
            case 6: {
                return LiteProtoMessage.parserFor(AppMetadata.class);
            }
            case 2: {
                return new LiteSchemaInfo(AppMetadata.defaultInstance, "", new Object[] { "", "", "" });
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        LiteProtoMessage.registerDefaultInstance(AppMetadata.class, AppMetadata.defaultInstance);
    }
}
