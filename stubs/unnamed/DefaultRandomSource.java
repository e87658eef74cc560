// Stands in for kotlin.random.Random.Default; generator() is the platform generator it hands on to.
package unnamed;

import kotlin.random.Random;

public final class DefaultRandomSource {
    public Random generator() {
        return Random.Default;
    }
}
