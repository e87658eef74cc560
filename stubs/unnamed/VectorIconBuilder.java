// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder (not served; mf1 is its obfuscated name: a =
// addPath with a SolidColor fill, b = build): collects an icon's paths; build() gives the icon (nf1).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VectorIconBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final List<IconPath> paths = new ArrayList<>();

    /** defaultsMask bits 32, 64, 128: tintColor (Unspecified), tintBlendMode (SrcIn), autoMirror (false) take their defaults. */
    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
                             long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaultsMask & 32) != 0 ? 16L : tintColor;
        this.tintBlendMode = (defaultsMask & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = (defaultsMask & 128) == 0 && autoMirror;
    }

    public static void addPath(VectorIconBuilder builder, ArrayList nodes, ColorValue fill, float strokeLineWidth,
                               int strokeLineCap, float strokeLineMiter) {
        builder.paths.add(new IconPath(new ArrayList<Object>(nodes), fill, strokeLineWidth, strokeLineCap, strokeLineMiter));
    }

    /**
     * Only the name and paths reach nf1, so the sizes, viewport, tint and autoMirror are kept but
     * dropped; unlike Compose, whose builder throws when built twice, this one may be built again.
     */
    public nf1 build() {
        return new nf1(name, paths);
    }

    public static void a(VectorIconBuilder builder, ArrayList nodes, xd3 fill, float strokeLineWidth, int strokeLineCap,
                         float strokeLineMiter) {
        addPath(builder, nodes, new ColorValue(fill.value), strokeLineWidth, strokeLineCap, strokeLineMiter);
    }

    public nf1 b() {
        return build();
    }

    /** One filled path of the icon. */
    public static final class IconPath {
        public final List<Object> nodes;
        public final ColorValue fill;
        public final float strokeLineWidth;
        public final int strokeLineCap;
        public final float strokeLineMiter;

        public IconPath(List<Object> nodes, ColorValue fill, float strokeLineWidth, int strokeLineCap, float strokeLineMiter) {
            this.nodes = Collections.unmodifiableList(nodes);
            this.fill = fill;
            this.strokeLineWidth = strokeLineWidth;
            this.strokeLineCap = strokeLineCap;
            this.strokeLineMiter = strokeLineMiter;
        }
    }
}
