// Stands in for the R8-merged holder class vy1: kind 13 is kotlinx's sharing configuration (u = the upstream flow,
// v = its coroutine context); kind 0 is Guava's MapMaker (u = its key strength, null until set).
package unnamed;

public final class vy1 {
    public Object u;
    public final Object v;
    public final byte kind;

    public vy1(Object u, Object v, byte kind) {
        this.u = u;
        this.v = v;
        this.kind = kind;
    }

    public vy1(byte kind, boolean unused) {
        this(null, null, kind);
    }
}
