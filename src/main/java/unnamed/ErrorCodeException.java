/*
 * IOException that also carries an integer code set by the thrower; the no-argument form uses 2008
 * with no message or cause, and the cause-only form takes its message from the cause, as Throwable
 * does.
 */
package unnamed;

import java.io.IOException;

/**
 * IOException that carries an {@link #errorCode}.
 */
public class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException() {
        this.errorCode = 2008;
    }

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
