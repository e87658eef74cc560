package unnamed;

/** The screens of the bottom bar (ComposeRenderLambda tag 3); the bar shows STATS or PREMIUM, never both. */
public enum ScreenKind {
    HOME,
    STATS,
    PREMIUM,
    SETTINGS,
    ACCOUNT
}
