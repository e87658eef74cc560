package unnamed;

/** The announcement screen's pieces under the names LicenseScreenContent calls them by; hands on to ApplicationUtils. */
public final class AnnouncementViews {
    private AnnouncementViews() {
    }

    public static void header(String title, p61 onBack, y71 composer, int changed) {
        ApplicationUtils.TopBar(title, onBack, composer, changed);
    }

    public static void icon(Announcement announcement, int size, y71 composer, int changed, int defaults) {
        ApplicationUtils.AnnouncementIcon(announcement, size, composer, changed, defaults);
    }

    public static String dateText(Announcement announcement, y71 composer) {
        return ApplicationUtils.formatDate(announcement, composer);
    }
}
