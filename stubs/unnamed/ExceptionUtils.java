// Stands in for Firebase Messaging's outlined failure: an IOException with the given message.
package unnamed;

import java.io.IOException;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
