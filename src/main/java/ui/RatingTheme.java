package ui;

/**
 * Optional theme for RatingStarView: each getter gives a resource id, or -1 for the view's own
 * default. Nothing sets a theme, so every getter gives -1.
 */
public abstract class RatingTheme {

    public static int getBackgroundRes() {
        return -1;
    }

    public static int getIconColorRes() {
        return -1;
    }

    public static int getEmptyStarColorRes() {
        return -1;
    }

    public static int getHighlightColorRes() {
        return -1;
    }
}
