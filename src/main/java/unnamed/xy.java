package unnamed;

import kotlin.Unit;

/**
 * The aurora background's draw block: three glows in the palette's colours drifting on slow circles as the animation
 * clock (seconds) runs, at the given alpha. It keeps their centres and radius; nothing is drawn.
 */
public final class xy implements r61 {
    private final kh2 clock;
    private final nf3 first;
    private final nf3 second;
    private final nf3 third;
    private final float alpha;

    public final long[] centers = new long[3];
    public final long[] colors = new long[3];
    public float radius;

    public xy(kh2 clock, nf3 first, nf3 second, nf3 third, float alpha) {
        this.clock = clock;
        this.first = first;
        this.second = second;
        this.third = third;
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object scope) {
        long size = ((DrawScope) scope).getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float seconds = ((Number) clock.getValue()).floatValue();
        radius = Math.max(width, height) * 0.6F;
        nf3[] states = {first, second, third};
        for (int i = 0; i < 3; i++) {
            // Each glow turns at its own pace, a third of a turn apart from the next.
            double angle = seconds * (0.15 + 0.05 * i) + i * 2.0 * Math.PI / 3.0;
            float x = (float) (width * (0.5 + 0.3 * Math.cos(angle)));
            float y = (float) (height * (0.5 + 0.3 * Math.sin(angle)));
            centers[i] = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            colors[i] = k60.b(alpha, ((k60) states[i].getValue()).a);
        }
        return Unit.INSTANCE;
    }
}
