// Stands in for androidx.compose.foundation.layout.PaddingValuesImpl (zf2): start, top, end, bottom.
package unnamed;

public final class zf2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public zf2(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
