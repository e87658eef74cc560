// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name (u = areEqual, K = sanitizeStackTrace); hands
// on to it; A = the cached Filled.PriorityHigh icon. Merged under
// the same name: a = material3 AlertDialog, a node holding its title, text, confirm and dismiss slots (nothing is shown
// over the screen; onDismissRequest is kept on the node).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ok1 {
    private ok1() {
    }

    public static boolean u(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void a(p61 onDismissRequest, Object confirmButton, v32 modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, y71 composer, int changed, int defaults) {
        composer.X(-2081346864);
        composer.a0();
        if (composer.T) {
            composer.l(po1.l0);
        } else {
            composer.j0();
        }
        UiNode node = composer.node();
        node.kind = "AlertDialog";
        node.text = null;
        v32 base = modifier != null ? modifier : s32.a;
        node.modifier = base.d(new ModifierElement("onDismissRequest", onDismissRequest));
        node.locals = composer.m();
        for (Object slot : new Object[]{icon, title, text, confirmButton, dismissButton}) {
            if (slot != null) {
                ((f71) slot).j(composer, 0);
            }
        }
        composer.q(true);
        composer.q(false);
    }

    public static nf1 A;

    public static <T extends Throwable> T K(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (classNameToDrop.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }

    /** N = Intrinsics.throwUninitializedPropertyAccessException(name). */
    public static void N(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
