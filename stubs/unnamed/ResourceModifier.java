// Stands in for the modifier element CommonUtils.appendModifier adds with a Function1 (kept, nothing runs it).
package unnamed;

public final class ResourceModifier implements v32 {
    public final r61 block;

    public ResourceModifier(r61 block) {
        this.block = block;
    }

    @Override
    public String toString() {
        return "ResourceModifier";
    }
}
