/*
 * Emits one status row as a composable. When the changed flags allow it to run, it opens a row,
 * draws the icon, then a column with the title and an optional subtitle; otherwise it skips. It
 * then registers a restart lambda that calls statusRow again with the same arguments and changed |
 * 1.
 */
package unnamed;

/** The account screen's status row: an icon in the palette's primary colour, a title and, if given, a muted subtitle. */
public final class StatusViews {
    private StatusViews() {
    }

    /** defaults bit 4: no subtitle. */
    public static void statusRow(IconImage icon, String title, String subtitle, y71 composer, int changed, int defaults) {
        composer.Y(-1320566085);
        // With bit 4 set, any subtitle argument is ignored; for example, defaults 4 with subtitle
        // "x" shows none.
        String detail = (defaults & 4) != 0 ? null : subtitle;
        if (composer.P(changed & 1, true)) {
            bh2 colors = (bh2) composer.k(rp3.a);
            composer.startLayout(zy2.a(ge4.t, mz0.E, composer, 48), cg0.V(yb3.a, 14.0F, 12.0F));
            ef1.a((nf1) icon, null, yb3.f(s32.a, 22.0F), colors.b, composer, 432, 0);
            composer.startLayout(v60.a(ge4.u, mz0.G, composer, 0), cg0.Y(s32.a, 14.0F, 0.0F, 0.0F, 0.0F, 14));
            ro3.b(title, null, 0L, 0L, s41.w, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131054);
            if (detail != null) {
                composer.X(-1320565001);
                ro3.b(detail, null, colors.k, t18.x(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
            } else {
                composer.X(-1320564885);
            }
            // Closes the subtitle group, then the column, then the row, in reverse order of
            // opening.
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = (f71) (c, ignored) -> {
                statusRow(icon, title, subtitle, (y71) c, changed | 1, defaults);
                return hv3.a;
            };
        }
    }
}
