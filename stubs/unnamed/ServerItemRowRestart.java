// Restart block of CommonUtils.ServerItemRow: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class ServerItemRowRestart implements f71 {
    private final LocationInfo location;
    private final boolean isSelected;
    private final boolean isCurrent;
    private final Integer num;
    private final boolean showLatency;
    private final boolean showBadge;
    private final p61 onClick;
    private final p61 onLongClick;
    private final int changed;

    public ServerItemRowRestart(LocationInfo location, boolean isSelected, boolean isCurrent, Integer num,
            boolean showLatency, boolean showBadge, p61 onClick, p61 onLongClick, int changed) {
        this.location = location;
        this.isSelected = isSelected;
        this.isCurrent = isCurrent;
        this.num = num;
        this.showLatency = showLatency;
        this.showBadge = showBadge;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        CommonUtils.ServerItemRow(location, isSelected, isCurrent, num, showLatency, showBadge, onClick, onLongClick,
                (y71) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
