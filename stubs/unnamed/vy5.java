// Stands in for an unidentified library singleton (vy5) that ApplicationUtils builds at class load.
package unnamed;

public final class vy5 {
    public final byte kind;

    public vy5(byte kind) {
        this.kind = kind;
    }
}
