package play.connection;

import gmsapi.ApiClientBase;

/**
 * Base client holding the error text for calls not supported without a connection.
 */
public abstract class UnsupportedConnectionlessCall extends ApiClientBase {
    private final String message;

    // The argument is ignored; the message is always the fixed text below
    public UnsupportedConnectionlessCall(String string) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

}
