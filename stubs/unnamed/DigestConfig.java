// Stands in for the configured digest algorithm: none by default (Optional.absent()).
package unnamed;

public final class DigestConfig {
    public static final MaybeValue DEFAULT = new MaybeValue(null) {
    };

    private DigestConfig() {
    }
}
