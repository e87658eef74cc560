// Stands in for the stack-trace builder over a slot reader (kind 0) or writer (kind 1) (zr2).
package unnamed;

public final class zr2 extends xl7 {
    public final Object source;
    public final byte kind;

    public zr2(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
