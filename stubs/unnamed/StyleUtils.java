// Stands in for the announcement's look under the name StyleUtils: resolve = its status icon and tint (value, a
// ColorValue), drawIcon = its icon badge; hand on to ApplicationUtils.getStatusIcon and AnnouncementIcon.
package unnamed;

public final class StyleUtils {
    private StyleUtils() {
    }

    public static final class Style {
        public final nf1 icon;
        public final Object value;

        Style(nf1 icon, Object value) {
            this.icon = icon;
            this.value = value;
        }
    }

    public static Style resolve(Announcement announcement, y71 composer) {
        ah2 iconAndTint = ApplicationUtils.getStatusIcon(announcement, composer);
        return new Style((nf1) iconAndTint.t, new ColorValue(((k60) iconAndTint.u).a));
    }

    public static void drawIcon(Announcement announcement, int size, y71 composer, int changed, int defaults) {
        ApplicationUtils.AnnouncementIcon(announcement, size, composer, changed, defaults);
    }
}
