// Stands in for the Compose lazy-layout/pager measure-result interface (offsets, sizes, visible range) that AppStateHolder implements.
package unnamed;

public interface ScrollMetrics {
    int getStartOffset();

    int getEndOffset();

    int getLastIndex();

    int getTotalSize();

    int getLoadedCount(int index);

    void fillStartOffset(int[] array);

    void fillEndOffset(int[] array);

    void fillLeadingOffset(int[] array);

    void computeDistance(int[] array);

    LayoutOrientation getTrackGroups();

    boolean hasItems();

    java.util.List fetchPage(int index, PageConstraints constraints);

    void onPositionChanged(int position);

    StateSnapshot getStateHolder();
}
