// Restart block of AppHelpers.RecentLocations (13) or ServerCard (14): composes it again with the same arguments (forced, changed | 1).
package unnamed;

import java.util.List;

public final class ListRestart implements f71 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final byte kind;

    public ListRestart(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 13:
                AppHelpers.RecentLocations((List) first, (r61) second, c, changed | 1);
                break;
            case 14:
                AppHelpers.ServerCard((BannerInfo) first, (VpnController) second, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("ListRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
