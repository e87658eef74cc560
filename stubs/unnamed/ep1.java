// Stands in for androidx.compose.foundation.layout.LayoutWeightElement (ep1): weight(weight, fill), kept on the chain.
package unnamed;

public final class ep1 implements v32 {
    public final float weight;
    public final boolean fill;

    public ep1(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "weight(" + weight + ")";
    }
}
