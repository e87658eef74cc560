// Stands in for a merged facade under the name WidgetUtils: Modifier.background(color, RoundedCornerShape(radius))
// (hands on to nx4.k), Material3 IconButton (hands on to EffectRunner.iconButton) and the licence code's text (format).
package unnamed;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    public static v32 background(v32 modifier, float radius, ColorValue color) {
        return nx4.k(modifier, color.value, ry2.a(radius));
    }

    public static void iconButton(p61 onClick, v32 modifier, boolean enabled, Object colors, Object interactionSource,
            f71 content, y71 composer, int changed, int defaults) {
        EffectRunner.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** The code as it is shown: the key itself. */
    public static String format(String code) {
        return code;
    }
}
