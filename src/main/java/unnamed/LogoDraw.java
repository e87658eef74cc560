package unnamed;

import kotlin.Unit;

/** Restart block of ComponentsUi.drawLogo: composes it again with the same arguments (forced, changed | 1). */
public final class LogoDraw implements f71 {
    private final float width;
    private final float height;
    private final int changed;

    public LogoDraw(float width, float height, int changed) {
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        ComponentsUi.drawLogo(width, height, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
