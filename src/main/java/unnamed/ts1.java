/*
 * Builds the row's text by formatting the stored epoch milliseconds with the stored DateFormat, so
 * the shown date follows that format's pattern, locale and time zone. Kinds 0 and 1 take the same
 * path, and any other kind throws before anything is composed.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;

/** The trailing date of the licence card's start (kind 0) and expiry (kind 1) rows, in the muted colour. */
public final class ts1 implements g71 {
    private final DateFormat format;
    private final long millis;
    private final bh2 colors;
    private final byte kind;

    public ts1(DateFormat format, long millis, bh2 colors, byte kind) {
        this.format = format;
        this.millis = millis;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changed) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("ts1 kind " + kind);
        }
        ro3.b(format.format(new Date(millis)), null, colors.k, 0L, s41.w, null, 0L, null, 0L, 0, false, 1, 0, null,
                (y71) composerArg, 0, 0, 2);
        return Unit.INSTANCE;
    }
}
