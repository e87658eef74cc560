package app.resources;

/**
 * Inlined into callers at compile time; changing it requires recompiling them.
 */
public abstract class ResourceIds {
    // Android resource id
    public static final int RES_ID = 2131230842;
}
