package unnamed;

/**
 * The home screen's connection stats (the content shown while ON): the live speeds, sampled while the home is not
 * covered (neither the fixed hideExtras flag nor the live hide state is set).
 */
public final class ne implements g71 {
    private final boolean hideExtras;
    private final j72 hideState;

    public ne(boolean hideExtras, j72 hideState) {
        this.hideExtras = hideExtras;
        this.hideState = hideState;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            AppHelpers.SpeedStats(!hideExtras && !(Boolean) hideState.getValue(), composer, 0);
        } else {
            composer.S();
        }
        return hv3.a;
    }
}
