// Stands in for kotlinx.coroutines.Dispatchers under its obfuscated name (bl0.v = Dispatchers.IO).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class bl0 {
    public static final CoroutineDispatcher v = Dispatchers.getIO();

    private bl0() {
    }
}
