package unnamed;

/**
 * A settings section (the R8-merged name CoroutineLauncher.c, which the Kotlin files use for the coroutine builders):
 * its title above a column holding the section's rows, composed with a column scope.
 */
public final class SettingsSection {
    private SettingsSection() {
    }

    public static void c(String title, g90 content, y71 composer, int changed) {
        composer.Y(-1893217408);
        if (composer.P(changed & 1, true)) {
            bh2 colors = (bh2) composer.k(rp3.a);
            composer.startLayout(v60.a(ge4.u, mz0.G, composer, 0), cg0.Y(yb3.a, 0.0f, 18.0f, 0.0f, 0.0f, 13));
            ro3.b(title, cg0.Y(s32.a, 4.0f, 0.0f, 0.0f, 8.0f, 10), colors.k, 0L, s41.x, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1572864, 0, 262074);
            content.invoke(ColumnContentScope.INSTANCE, composer, 6);
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 restart = composer.s();
        if (restart != null) {
            restart.d = (next, flags) -> {
                c(title, content, (y71) next, changed | 1);
                return hv3.a;
            };
        }
    }
}
