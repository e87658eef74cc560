// Stands in for an R8-merged composable lambda class (Function2 of composer and changed flags) picked by a kind byte;
// the bodies are not in the tree, so running one fails.
package unnamed;

public final class ComposableBody implements f71 {
    public final byte kind;

    public ComposableBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changed) {
        throw new IllegalStateException("ComposableBody kind " + kind);
    }
}
