// Stands in for the packed bounds array of BoundsIndex: left/top and right/bottom per node, two longs each.
package unnamed;

public final class BoundsBuffer {
    public Object data = new long[0];
}
