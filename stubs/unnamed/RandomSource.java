// Stands in for kotlin.random.Random (RandomSource.DEFAULT = Random.Default).
package unnamed;

public final class RandomSource {
    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();

    private RandomSource() {
    }
}
