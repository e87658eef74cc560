/*
 * Exposes a text layout with its bounds, height, line count and per-line offsets and bounds.
 */
package unnamed;

public interface TextMetrics {
    d25 getLayout();

    pb8 getBounds();

    int getHeight();

    int getLineCount();

    int getLineStartOffset(int i);

    int getLineEnd(int i);

    pb8 getLineBounds(int i);
}
