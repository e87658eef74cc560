// Stands in for an R8-merged datatransport callback class (transformer, schedule callback) picked by a kind byte.
package unnamed;

public final class SelectorFunction {
    public final byte kind;

    public SelectorFunction(byte kind) {
        this.kind = kind;
    }
}
