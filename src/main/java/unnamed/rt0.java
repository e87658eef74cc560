package unnamed;

/**
 * The card modifier element of UiUtils.withBorderBrush: a rounded card of the given corner radius, in the given colour
 * (null: the palette's card colour). It is kept on the node; nothing is drawn.
 */
public final class rt0 implements v32 {
    public final float radius;
    public final k60 color;

    public rt0(float radius, k60 color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public String toString() {
        return "card(" + radius + (color != null ? ", " + color : "") + ")";
    }
}
