// Stands in for an unidentified library singleton (m56) that ApplicationUtils builds at class load.
package unnamed;

public final class m56 {
    public final byte kind;

    public m56(byte kind) {
        this.kind = kind;
    }
}
