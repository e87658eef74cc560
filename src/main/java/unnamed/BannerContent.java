/*
 * Holds one banner id as an overlay value; equality and hash depend on that id alone, so two
 * overlays with the same id compare equal.
 */
package unnamed;

/** The overlay that shows one banner, picked by its id. */
public final class BannerContent extends AnnouncementOverlay {
    public final int bannerId;

    public BannerContent(int bannerId) {
        this.bannerId = bannerId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BannerContent && ((BannerContent) other).bannerId == bannerId;
    }

    @Override
    public int hashCode() {
        return bannerId;
    }

    @Override
    public String toString() {
        return "Banner(" + bannerId + ")";
    }
}
