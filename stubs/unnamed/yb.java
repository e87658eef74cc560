// Stands in for the restart block of ApplicationUtils.KeyedItem (yb, LazyLayoutPinnableItem): composes it again with
// the same arguments (forced, changed | 1).
package unnamed;

public final class yb implements f71 {
    private final Object key;
    private final int index;
    private final hq1 parentList;
    private final g90 content;
    private final int changed;

    public yb(Object key, int index, hq1 parentList, g90 content, int changed) {
        this.key = key;
        this.index = index;
        this.parentList = parentList;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        ApplicationUtils.KeyedItem(key, index, parentList, content, (y71) composer, changed | 1);
        return hv3.a;
    }
}
