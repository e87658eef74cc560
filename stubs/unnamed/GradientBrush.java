// Stands in for androidx.compose.ui.graphics.LinearGradient: colours, stops and the packed start/end offsets.
package unnamed;

import java.util.List;

public final class GradientBrush extends e10 {
    public final List colors;
    public final Object stops;
    public final long start;
    public final long end;

    public GradientBrush(List colors, Object stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        // Compose also prints the colours, stops, offsets and tile mode.
        return "LinearGradient(" + colors.size() + " colors)";
    }
}
