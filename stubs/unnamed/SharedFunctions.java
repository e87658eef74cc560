// Stands in for the kotlin stdlib thrower the decompiled files call as SharedFunctions.noSuchElement.
package unnamed;

import java.util.NoSuchElementException;

public final class SharedFunctions {
    private SharedFunctions() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
