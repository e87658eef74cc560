package unnamed;

import com.zalmedor.greennet.R;

import java.util.Locale;

/**
 * The home screen's speed test card (shown while a test runs or has a result): the ping once measured, then download
 * and upload, each its result or, while its stage runs, the live rate. The whole card is the click.
 */
public final class SpeedTestViews {
    private SpeedTestViews() {
    }

    public static void progressCard(SpeedTestState state, p61 onClick, y71 composer, int changed) {
        composer.Y(-1150384127);
        if (composer.P(changed & 1, true)) {
            bh2 colors = (bh2) composer.k(rp3.a);
            v32 card = cg0.V(os6.m(sy6.y(yb3.a, 22.0F, null), false, null, onClick, 15), 16.0F, 14.0F);
            composer.startLayout(zy2.a(ge4.v, mz0.E, composer, 54), card);
            if (state.ping != null) {
                composer.X(-1150383001);
                ro3.b(String.format(Locale.US, "%.0f ms", state.ping), cg0.Y(s32.a, 0.0F, 0.0F, 16.0F, 0.0F, 11), colors.k, t18.x(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
            } else {
                composer.X(-1150382874);
            }
            composer.q(false);
            result(R.string.speed_download, state.download, state.phase == SpeedTestPhase.DOWNLOAD, state.current, colors, composer);
            result(R.string.speed_upload, state.upload, state.phase == SpeedTestPhase.UPLOAD, state.current, colors, composer);
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = (f71) (c, ignored) -> {
                progressCard(state, onClick, (y71) c, changed | 1);
                return hv3.a;
            };
        }
    }

    /**
     * One result column: the muted label over the value in Mbit/s (the result, else the live rate while running, else
     * a dash).
     */
    private static void result(int label, Double value, boolean running, double current, bh2 colors, y71 composer) {
        composer.startLayout(v60.a(ge4.u, mz0.H, composer, 48), cg0.V(s32.a, 12.0F, 0.0F));
        ro3.b(j88.B(label, composer), null, colors.k, t18.x(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
        Double shown = value != null ? value : running ? Double.valueOf(current) : null;
        String text = shown == null ? "\u2013" : String.format(Locale.US, "%.1f Mbps", shown);
        ro3.b(text, null, 0L, t18.x(15), s41.x, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131046);
        composer.q(true);
    }
}
