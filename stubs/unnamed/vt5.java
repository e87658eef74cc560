// Stands in for androidx.compose.runtime.Updater (vt5): C = set (applies the setter to the node being emitted),
// z = the step after the key hash, nothing to do here; merged under the same name: g = HorizontalDivider(modifier,
// thickness, color), a leaf node; x = open a url in the browser (ACTION_VIEW).
package unnamed;

public final class vt5 {
    public static void C(f71 setter, y71 composer, Object value) {
        setter.j(composer.node(), value);
    }

    public static void z(y71 composer) {
    }

    /** defaults bit 1 = no modifier given. */
    public static void g(v32 modifier, float thickness, long color, y71 composer, int changed, int defaults) {
        composer.leaf("Divider", (defaults & 1) != 0 ? s32.a : modifier);
    }

    public static void x(android.content.Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** i: the cached Filled.ContentPaste icon (built once by its first user). */
    public static nf1 i;

    /**
     * a = BasicTextField(value, onValueChange, modifier, enabled, ...): a leaf node holding the text; when enabled, an
     * onValueChange taking the typed String (as OutlinedTextFields keeps it) is on its modifier, handing the field's
     * onValueChange the TextFieldValue of that text; when not, the node is marked disabled.
     */
    public static void a(ho3 value, r61 onValueChange, v32 modifier, boolean enabled, Object textStyle,
            an1 keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
            y71 composer, int changed) {
        r61 typed = text -> onValueChange.invoke(new ho3((String) text));
        v32 input = enabled ? new ModifierElement("onValueChange", typed) : new ModifierElement("disabled");
        composer.leaf("TextField", modifier.d(input)).text = value.text;
    }
}
