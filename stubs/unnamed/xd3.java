// Stands in for androidx.compose.ui.graphics.SolidColor: a brush of one colour (packed long).
package unnamed;

public final class xd3 extends e10 {
    public final long value;

    public xd3(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SolidColor(" + Long.toHexString(value) + ")";
    }
}
