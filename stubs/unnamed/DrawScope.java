// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope: the size of the area a draw block is given (packed
// width, height floats). Nothing calls draw blocks here.
package unnamed;

public interface DrawScope {
    long getSize();
}
