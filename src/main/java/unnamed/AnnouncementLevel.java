package unnamed;

/** An announcement's level ("info", "important", "desc", "warning", "danger"); the order picks its icon and tint. */
public enum AnnouncementLevel {
    INFO,
    IMPORTANT,
    DESCRIPTION,
    WARNING,
    DANGER
}
