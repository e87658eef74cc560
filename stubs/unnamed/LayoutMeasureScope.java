// Stands in for androidx.compose.ui.layout.MeasureScope: isLookingAhead and layout(width, height, alignment lines, placement).
package unnamed;

import java.util.Map;

public interface LayoutMeasureScope {
    boolean isLookingAhead();

    Object layout(int width, int height, Map<?, ?> alignmentLines, r61 placementBlock);
}
