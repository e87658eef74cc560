// Stands in for the Google Mobile Ads flag keys used here.
package unnamed;

public final class AdFlagKeys {
    public static final IntFlag minContextShowVersion = new IntFlag("min_context_show_version", 0);

    private AdFlagKeys() {
    }
}
