package unnamed;

import kotlin.Unit;

/**
 * The licence progress ring's draw block: the ring's centre and radius (a 10 dp-like stroke inside the canvas) and
 * the sweep of the time left (the animatable's share of 360 degrees), from the top. It keeps them; nothing is drawn.
 */
public final class cc1 implements r61 {
    private static final float STROKE = 10.0F;

    private final bh2 colors;
    private final FloatAnimatable animatable;

    public float centerX;
    public float centerY;
    public float radius;
    public float startAngle = -90.0F;
    public float sweepAngle;
    public long trackColor;
    public long progressColor;

    public cc1(bh2 colors, FloatAnimatable animatable) {
        this.colors = colors;
        this.animatable = animatable;
    }

    @Override
    public Object invoke(Object scope) {
        long size = ((DrawScope) scope).getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        centerX = width / 2.0F;
        centerY = height / 2.0F;
        radius = Math.max(Math.min(width, height) / 2.0F - STROKE / 2.0F, 0.0F);
        sweepAngle = 360.0F * ((Number) animatable.getValue()).floatValue();
        trackColor = k60.b(0.15F, colors.b);
        progressColor = colors.b;
        return Unit.INSTANCE;
    }
}
