// Stands in for the R8-merged content lambda class y3: kind 2 is UiUtils.showSheet's body, a box with the sheet's
// modifier holding its content (the sheet state is kept; nothing slides).
package unnamed;

import kotlin.Unit;

public final class y3 implements f71 {
    private final v32 modifier;
    private final j72 state;
    private final f71 content;
    private final byte kind;

    public y3(v32 modifier, j72 state, f71 content, byte kind) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object j(Object composerArg, Object changed) {
        if (kind != 2) {
            throw new IllegalStateException("y3 kind " + kind);
        }
        y71 composer = (y71) composerArg;
        UiNode node = composer.openNode("Sheet", modifier);
        node.locals = composer.m();
        node.policy = f00.c(mz0.y, false);
        content.j(composer, 0);
        composer.q(true);
        return Unit.INSTANCE;
    }
}
