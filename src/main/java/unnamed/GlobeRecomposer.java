/*
 * Holds every argument of one LocationData.Globe call. When invoked with a composer, it calls
 * Globe again with those same values, so that scope can be recomposed on its own.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of LocationData.Globe: composes it again with the same arguments (forced, changed | 1). */
public final class GlobeRecomposer implements f71 {
    private final DayPhase status;
    private final String countryCode;
    private final v32 modifier;
    private final boolean disabled;
    private final String cityCode;
    /**
     * changed and defaults are the bitmasks of the first call, kept so the rerun sees the same
     * ones.
     */
    private final int changed;
    private final int defaults;

    public GlobeRecomposer(DayPhase status, String countryCode, v32 modifier, boolean disabled, String cityCode,
            int changed, int defaults) {
        this.status = status;
        this.countryCode = countryCode;
        this.modifier = modifier;
        this.disabled = disabled;
        this.cityCode = cityCode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // The second argument of j is never read, and defaults is passed on as captured.
        LocationData.Globe(status, countryCode, modifier, disabled, cityCode, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
