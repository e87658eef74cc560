// Stands in for androidx.compose.ui.graphics.painter.BitmapPainter (ly): the image and its size (packed width, height);
// g is the flag its caller sets after making it. Nothing is drawn.
package unnamed;

public final class ly {
    public final rc image;
    public final long size;
    public boolean g;

    public ly(rc image, long size) {
        this.image = image;
        this.size = size;
    }

    @Override
    public String toString() {
        return "BitmapPainter(" + (int) (size >> 32) + "x" + (int) size + ")";
    }
}
