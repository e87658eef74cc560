// Restart block of AppHelpers.AnimatedSwitch: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class AnimatedSwitchRestart implements f71 {
    private final boolean active;
    private final v32 modifier;
    private final int changed;

    public AnimatedSwitchRestart(boolean active, v32 modifier, int changed) {
        this.active = active;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        AppHelpers.AnimatedSwitch(active, modifier, c, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
