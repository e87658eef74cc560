// Stands in for androidx.compose.ui.graphics.vector.PathNode.Close.
package unnamed;

public final class PathClose {
    public static final PathClose INSTANCE = new PathClose();
    /** The same instance under its obfuscated name (wh2.c). */
    public static final PathClose c = INSTANCE;

    private PathClose() {
    }
}
