package unnamed;

import java.util.Locale;

import kotlin.Unit;

/**
 * The timer of AppHelpers.StatusHeader while ON (kind 4): the time since the tunnel came up (since, in wall-clock ms)
 * as HH:MM:SS, ticking once a second through a remembered clock and ClockTickEffect.
 */
public final class TimerContent implements g71 {
    private final Long since;
    private final byte kind;

    public TimerContent(Long since, byte kind) {
        this.since = since;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object visibilityScope, Object composer, Object flags) {
        if (kind != 4) {
            throw new IllegalStateException("TimerContent kind " + kind);
        }
        y71 c = (y71) composer;
        Object remembered = c.rememberedValue();
        if (remembered == ia0.a) {
            remembered = new MutableStateCell(System.currentTimeMillis());
            c.updateRememberedValue(remembered);
        }
        MutableStateCell now = (MutableStateCell) remembered;
        Object tick = c.rememberedValue();
        if (tick == ia0.a) {
            tick = new ClockTickEffect(now, null, (byte) 0);
            c.updateRememberedValue(tick);
        }
        qa7.e((f71) tick, c, since);
        long seconds = since == null ? 0L : Math.max(0L, now.getLong() - since) / 1000L;
        String text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
        ro3.b(text, null, 0L, t18.x(13), s41.w, null, 0L, null, 0L, 0, false, 1, 0, null, c, 1597440, 0, 262062);
        return Unit.INSTANCE;
    }
}
