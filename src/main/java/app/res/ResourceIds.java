/*
 * Integer constants named for icon size, padding and margin; as static final values they are
 * inlined into callers at compile time.
 */
package app.res;

public abstract class ResourceIds {

    public static final int iconSize = 2131165337;
    public static final int iconPadding = 2131165338;
    public static final int iconMargin = 2131165339;

}
