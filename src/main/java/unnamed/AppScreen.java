package unnamed;

/** A screen an announcement can open (the last segment of its "activity" url). */
public enum AppScreen {
    MAIN,
    PREMIUM,
    HELP,
    ABOUT,
    SETTINGS
}
