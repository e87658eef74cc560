package unnamed;

/** The licence screen's pieces: the licence icon (the licence-key icon of the code row, os6.w). */
public final class LicenseViews {
    private LicenseViews() {
    }

    public static IconImage licenseIcon() {
        return os6.w();
    }
}
