// Stands in for the merged Function2 lambda class l90 (R8); kinds 0-3 are the ComposeUiNode setters (mz0.T/S/U/R):
// measure policy, locals, composite key hash, modifier.
package unnamed;

import kotlin.Unit;

public final class l90 implements f71, NodeSetter {
    private final byte kind;

    public l90(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object j(Object target, Object value) {
        UiNode node = (UiNode) target;
        switch (kind) {
            case 0:
                node.policy = value;
                if (value instanceof e02) {
                    node.kind = ((e02) value).kind;
                }
                break;
            case 1:
                node.locals = (cj2) value;
                break;
            case 2:
                node.keyHash = (Integer) value;
                break;
            case 3:
                node.modifier = (v32) value;
                break;
            default:
                throw new IllegalStateException("l90 kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
