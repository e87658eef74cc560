/*
 * Captures the painter, the halo colour and the call's two bitmasks, then replays
 * ComponentsUi.drawHeroPulse with them on the composer it is given.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ComponentsUi.drawHeroPulse: composes it again with the same arguments (forced, changed | 1). */
public final class HeroPulseRestart implements f71 {
    private final nf1 painter;
    private final long haloColor;
    private final int changed;
    private final int defaults;

    public HeroPulseRestart(nf1 painter, long haloColor, int changed, int defaults) {
        this.painter = painter;
        this.haloColor = haloColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // The flags argument is not used; only the composer is.
        ComponentsUi.drawHeroPulse(painter, haloColor, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
