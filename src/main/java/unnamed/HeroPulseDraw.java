package unnamed;

import kotlin.Unit;

/** The hero icon's graphicsLayer block (kind 0): scales the layer by the pulse's current value. */
public final class HeroPulseDraw implements r61 {
    private final lh1 pulse;
    private final byte kind;

    public HeroPulseDraw(lh1 pulse, byte kind) {
        this.pulse = pulse;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (kind != 0) {
            throw new IllegalStateException("HeroPulseDraw kind " + kind);
        }
        GraphicsLayerScope scope = (GraphicsLayerScope) layer;
        float scale = ((Number) pulse.getValue()).floatValue();
        scope.setScaleX(scale);
        scope.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
