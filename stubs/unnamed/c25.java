// Stands in for an unidentified library singleton (c25) that ApplicationUtils builds at class load.
package unnamed;

public final class c25 {
    public final byte kind;

    public c25(byte kind) {
        this.kind = kind;
    }
}
