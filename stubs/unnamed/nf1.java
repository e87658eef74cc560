// Stands in for androidx.compose.ui.graphics.vector.ImageVector: the icon's name and its paths (never drawn here).
package unnamed;

import java.util.List;

public final class nf1 implements IconImage {
    public final String name;
    public final List<?> paths;

    public nf1(String name, List<?> paths) {
        this.name = name;
        this.paths = paths;
    }
}
