// Stands in for the R8-merged Function0 lambda of bring-into-view (kind 12): the bounds the block gives, else the
// child coordinator's whole size (null here: nothing is measured).
package unnamed;

public final class BoundsProvider implements p61 {
    private final p61 block;
    private final NodeCoordinator coordinator;
    private final byte kind;

    public BoundsProvider(p61 block, NodeCoordinator coordinator, byte kind) {
        this.block = block;
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 12) {
            throw new IllegalStateException("BoundsProvider kind " + kind);
        }
        return block.a();
    }
}
