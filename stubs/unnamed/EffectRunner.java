// Stands in for a merged facade's icon caches and getter (Icons.Filled.PlayArrow, LockOpen, a chevron) and, merged
// under the same name, Compose's rememberCoroutineScope step (createScope: a CoroutineWrapper of the composition's scope)
// and LaunchedEffect(key) for a suspend block (launchedEffect, through qa7.e); merged under the same name: combine =
// Modifier.then, the screens' insets paddings (topElement, bottomElement, sideElement) and Material3 IconButton; disposableEffect = DisposableEffect(key, effect) through qa7.a.
package unnamed;

import java.util.Collections;

public final class EffectRunner {
    public static nf1 playArrowIcon;
    public static nf1 lockOpenIcon;
    private static nf1 chevron;

    private EffectRunner() {
    }

    public static nf1 chevronIcon() {
        if (chevron == null) {
            chevron = new nf1("chevron", Collections.emptyList());
        }
        return chevron;
    }

    public static CoroutineWrapper createScope(y71 composer) {
        return new CoroutineWrapper(composer.composition.scope);
    }

    public static void launchedEffect(Object block, y71 composer, Object key) {
        qa7.e((scope, continuation) -> ((kotlin.jvm.functions.Function2) block).invoke(scope, continuation), composer, key);
    }

    /** Modifier.then under its readable name. */
    public static v32 combine(v32 modifier, v32 other) {
        return ha4.h(modifier, other);
    }

    /** The window-insets paddings of the screens (status bars, navigation bars, sides): kept on the chain. */
    public static final v32 topElement = new ModifierElement("statusBarsPadding");
    public static final v32 bottomElement = new ModifierElement("navigationBarsPadding");
    public static final v32 sideElement = new ModifierElement("navigationBarsPadding");

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); defaults 2 = no modifier, 4 = enabled. */
    public static void iconButton(p61 onClick, v32 modifier, boolean enabled, Object colors, Object interactionSource,
            f71 content, y71 composer, int changed, int defaults) {
        v32 base = (defaults & 2) != 0 || modifier == null ? s32.a : modifier;
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        UiNode node = composer.openNode("IconButton", os6.m(base, isEnabled, null, onClick, 2));
        content.j(composer, (changed >> 15) & 14);
        composer.q(true);
    }

    /** DisposableEffect(key, effect) under its readable name; hands on to qa7.a. */
    public static void disposableEffect(Object key, r61 effect, y71 composer) {
        qa7.a(key, effect, composer);
    }
}
