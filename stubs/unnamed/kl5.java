// Stands in for androidx.compose.runtime.SnapshotStateKt (kl5): k = StateFlow.collectAsState: a state holding the
// flow's value, updated by a collector that lives as long as the call stays in the composition. Merged under the same
// name: q = a Material icon getter (the flag placeholder; never drawn), o = the Outlined.Info icon getter, b = the home footer's ad banner (a leaf node;
// the Mobile Ads stand-in shows nothing) and E = the Mobile Ads future callback that logs a failed task by its name.
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public final class kl5 {
    private static nf1 placeholder;

    public static j72 k(StateFlow flow, y71 composer) {
        composer.X(-1439883919);
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new j72(flow.getValue());
            composer.g0(remembered);
        }
        j72 state = (j72) remembered;
        f71 collect = (scope, continuation) -> flow.collect((value, next) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
        qa7.e(collect, composer, flow);
        composer.q(false);
        return state;
    }

    public static nf1 q() {
        if (placeholder == null) {
            placeholder = new nf1("placeholder", Collections.emptyList());
        }
        return placeholder;
    }

    public static void b(v32 modifier, y71 composer, int changed) {
        composer.leaf("AdBanner", modifier);
    }

    public static void E(java.util.concurrent.CompletableFuture<?> future, String name,
            java.util.concurrent.Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error != null) {
                b46.j(name + " failed.", error);
            }
        }, executor);
    }

    private static nf1 info;

    public static nf1 o() {
        if (info == null) {
            info = new nf1("Outlined.Info", Collections.emptyList());
        }
        return info;
    }
}
