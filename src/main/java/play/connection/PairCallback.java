package play.connection;

/**
 * Receives two values together in a single call.
 */
public interface PairCallback {

    /**
     * Calls back to accept the given pair.
     *
     * @param option1 the first option.
     * @param option2 the second option.
     */
    void accept(Object option1, Object option2);
}
