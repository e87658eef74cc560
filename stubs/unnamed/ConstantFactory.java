// Stands in for an R8-merged composable lambda class (Function2 of composer and changed flags) picked by a kind byte,
// the composable singletons CommonUtils keeps (kinds 0 and 1); their bodies are not in the tree, so running one fails.
package unnamed;

public final class ConstantFactory implements f71 {
    public final byte kind;

    public ConstantFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changed) {
        throw new IllegalStateException("ConstantFactory kind " + kind + ": body not in the tree");
    }
}
