// Restart block of CommonUtils.LatencyIndicator: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class LatencyIndicatorRestart implements f71 {
    private final int changed;
    private final Integer num;

    public LatencyIndicatorRestart(int changed, Integer num) {
        this.changed = changed;
        this.num = num;
    }

    @Override
    public Object j(Object composer, Object flags) {
        CommonUtils.LatencyIndicator(num, (y71) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
