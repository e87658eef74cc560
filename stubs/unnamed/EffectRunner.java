// Stands in for a merged facade's icon caches and getter (Icons.Filled.PlayArrow, LockOpen, a chevron) and, merged
// under the same name, Compose's rememberCoroutineScope step (createScope: a CoroutineWrapper of the composition's scope)
// and LaunchedEffect(key) for a suspend block (launchedEffect, through qa7.e).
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
}
