package unnamed;

/** The placeholder overlay kept before any overlay was shown; nothing is drawn for it. */
public final class EmptyOverlay extends AnnouncementOverlay {
    public static final EmptyOverlay INSTANCE = new EmptyOverlay();

    private EmptyOverlay() {
    }
}
