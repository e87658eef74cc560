// Stands in for the app's animation clock that R8 merged into sy6 (F; UiUtils.rememberFloatState is the same function,
// not built yet): a float state of the seconds that passed while enabled, advanced every frame (16 ms) on the main
// thread. Merged under the same name: y = the app's rounded surface modifier (clip to RoundedCornerShape(corner) on a
// surface of the given tint; null = the theme's), kept on the chain; c = the announcement dialogs' container: its content
// runs in a box scope (j00) inside a group.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

public final class sy6 {
    private sy6() {
    }

    public static v32 y(v32 modifier, float corner, Object tint) {
        qy2 shape = ry2.a(corner);
        return f18.f(modifier, shape).d(new ModifierElement("surface", tint, shape));
    }

    /** defaults bit 1 turns the clock on whatever enabled says. */
    public static kh2 F(boolean enabled, y71 composer, int defaults) {
        boolean running = (defaults & 1) != 0 || enabled;
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new kh2(0.0F);
            composer.g0(remembered);
        }
        kh2 state = (kh2) remembered;
        boolean changed = composer.h(running);
        Object effect = composer.M();
        if (changed || effect == ia0.a) {
            effect = new Clock(running, state);
            composer.g0(effect);
        }
        qa7.e((f71) effect, composer, running);
        return state;
    }

    /** While running, adds the time since it started to the state's value every frame (16 ms), until cancelled. */
    private static final class Clock implements f71 {
        private static final long FRAME_MILLIS = 16L;

        private final boolean running;
        private final kh2 state;

        Clock(boolean running, kh2 state) {
            this.running = running;
            this.state = state;
        }

        @Override
        public Object j(Object scope, Object continuation) {
            if (!running) {
                return Unit.INSTANCE;
            }
            Continuation<?> cont = (Continuation<?>) continuation;
            Handler main = new Handler(Looper.getMainLooper());
            float base = ((Number) state.getValue()).floatValue();
            long start = SystemClock.uptimeMillis();
            Runnable[] tick = new Runnable[1];
            tick[0] = () -> {
                state.setValue(base + (SystemClock.uptimeMillis() - start) / 1000.0F);
                main.postDelayed(tick[0], FRAME_MILLIS);
            };
            main.postDelayed(tick[0], FRAME_MILLIS);
            JobKt.getJob(cont.getContext()).invokeOnCompletion(cause -> {
                main.post(() -> main.removeCallbacks(tick[0]));
                return Unit.INSTANCE;
            });
            return DelayKt.awaitCancellation(cont);
        }
    }

    public static void c(g90 content, y71 composer, int changed) {
        composer.X(-1004327006);
        content.invoke(j00.a, composer, changed >> 3 & 0xe);
        composer.q(false);
    }
}
