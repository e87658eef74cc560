package unnamed;

/** What an announcement's button does ("link", "activity", "info", anything else); the order is ApplicationUtils.handleAction's switch. */
public enum AnnouncementAction {
    LINK,
    ACTIVITY,
    SPECIFIC,
    NONE
}
