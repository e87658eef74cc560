package unnamed;

import kotlin.Unit;

/**
 * Restart block of ComponentsUi.drawCachedImage, from its flag branch (kind 0) or its loaded-image branch (kind 1):
 * composes it again with the same arguments (forced, changed | 1).
 */
public final class CachedImageDraw implements f71 {
    private final String code;
    private final float size;
    private final int changed;
    private final byte kind;

    public CachedImageDraw(String code, float size, int changed, byte kind) {
        this.code = code;
        this.size = size;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        switch (kind) {
            case 0:
            case 1:
                ComponentsUi.drawCachedImage(code, size, (y71) composer, changed | 1);
                break;
            default:
                throw new IllegalStateException("CachedImageDraw kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
