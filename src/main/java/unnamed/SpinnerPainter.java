/*
 * Draws an animated badge centred on the draw area. The layers, bottom to top, are three expanding
 * rounded outlines, a hub outline, 28 pulsing dots, a halo, a filled and stroked centre box, and a
 * partly traced stroke path. Each layer is centred on the packed size and scaled by density and
 * sizeFactor. The progress value is read once per call, so all layers animate from the same value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class SpinnerPainter implements DrawFunction {
    public final ObservableState progress;
    /**
     * Grows layers through sizeFactor and also multiplies their alpha, so at 0 the arcs, hub, dots
     * and halo become fully transparent while the centre fill, outline and path still show.
     */
    public final float scale;
    public final long color;
    public final long highlightColor;
    /**
     * Share of the path length to draw, measured from its start; 0.5 draws the first half.
     */
    public final float trimFraction;

    public SpinnerPainter(ObservableState progress, float scale, long color, long highlightColor, float trimFraction) {
        this.progress = progress;
        this.scale = scale;
        this.color = color;
        this.highlightColor = highlightColor;
        this.trimFraction = trimFraction;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        // Throws NullPointerException here when no scope is passed, before anything is drawn.
        drawScope.getClass();
        float progressValue = ((Number) progress.getValue()).floatValue();
        // Packed pairs hold x in the high 32 bits and y in the low 32 bits.
        long sizePacked = drawScope.getSizePacked();
        float density = drawScope.toPx(1f);
        // Maps scale 0..1 to 0.55..1.0, so at scale 0 the arcs, hub, box and path shrink to 55%
        // instead of vanishing.
        float sizeFactor = 0.55f + (scale * 0.45f);

        for (int i = 0; i < 3; i++) {
            // Each arc is offset by a third of a cycle and goes through one full cycle per 2.4
            // progress units. For progress 0 and i = 1, f is 0.333, giving radiusFactor 1.3, a
            // 124.8 dp diameter at sizeFactor 1 and alpha 0.333 at scale 1. Arcs grow and fade
            // until f wraps to 0 and they start small again.
            float f = (i / 3.0f + progressValue / 2.4f) % 1.0f;
            float radiusFactor = 1.0f + (f * 0.9f);
            float diameter = 96.0f * density * radiusFactor * sizeFactor;
            long arcColor = ColorMath.withAlpha(0.5f * (1.0f - f) * scale, color);
            float centerX = Float.intBitsToFloat((int) (sizePacked >> 32));
            float radius = diameter / 2.0f;
            float centerY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
            float leftTop = centerY - radius;
            long offset = ((long) Float.floatToRawIntBits(centerX - radius)) << 32 | Float.floatToRawIntBits(leftTop) & 4294967295L;
            long size = ((long) Float.floatToRawIntBits(diameter)) << 32 | Float.floatToRawIntBits(diameter) & 4294967295L;
            long corner = ((long) Float.floatToRawIntBits(30.0f * density * radiusFactor)) << 32 | Float.floatToRawIntBits(30.0f * density * radiusFactor) & 4294967295L;
            StrokeStyle strokeStyle = new StrokeStyle(1.2f * density, 0.0f, 0, 0, null, 30);
            PaintScope.drawSegment(drawScope, arcColor, offset, size, corner, strokeStyle, 224);
        }

        float hubDiameter = 128.0f * density * sizeFactor;
        float hubCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
        float hubHalf = hubDiameter / 2.0f;
        float hubCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
        long hubOffset = ((long) Float.floatToRawIntBits(hubCenterX - hubHalf)) << 32 | Float.floatToRawIntBits(hubCenterY - hubHalf) & 4294967295L;
        long hubSize = ((long) Float.floatToRawIntBits(hubDiameter)) << 32 | Float.floatToRawIntBits(hubDiameter) & 4294967295L;
        long hubCorner = ((long) Float.floatToRawIntBits(36.0f * density)) << 32 | Float.floatToRawIntBits(36.0f * density) & 4294967295L;
        StrokeStyle hubStroke = new StrokeStyle(1.0f * density, 0.0f, 0, 0, null, 30);
        // The hub is 128 dp at sizeFactor 1 with a 36 dp corner, and unlike the arcs its size
        // never depends on progress.
        PaintScope.drawSegment(drawScope, ColorMath.withAlpha(0.22f * scale, color), hubOffset, hubSize, hubCorner, hubStroke, 224);

        for (int i = 0; i < 28; i++) {
            // Consecutive dots turn by 2.39996 radians, which spreads the 28 angles around the
            // centre instead of spacing them evenly.
            float angle = (float) (2.39996f * i);
            // i * 37 % 58 gives a per-dot offset in 0..57, so the radius is 78..135 dp at scale 1
            // and shrinks linearly to 12 dp at scale 0. For i = 1 that is 115 dp at scale 1.
            float baseRadius = ((i * 37 % 58 + 78) * density - 12.0f * density) * scale + 12.0f * density;
            // (sin + 1) / 2 lies in 0..1 and is then mapped to 0.35..1.0, so a dot never drops
            // below 35% before scaling. Speeds run from 1.4 to 3.2 per progress unit, with i as
            // the phase.
            float pulse = ((float) Math.sin((i % 5 * 0.45f + 1.4f) * progressValue + i) + 1.0f) / 2.0f * 0.65f + 0.35f;
            // Every fourth dot, starting at i = 0, uses highlightColor.
            long dotColor = ColorMath.withAlpha(pulse * scale, i % 4 == 0 ? highlightColor : color);
            // Diameters cycle through 2.5, 3.5 and 4.5 dp, so the radii run from 1.25 to 2.25 dp.
            float dotRadius = (float) ((2.5f + i % 3) * density) / 2.0f;
            float dotCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
            float cos = (float) Math.cos(angle);
            float dotX = dotCenterX + cos * baseRadius;
            float dotCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
            float sin = (float) Math.sin(angle);
            float dotY = dotCenterY + sin * baseRadius;
            long position = ((long) Float.floatToRawIntBits(dotX)) << 32 | Float.floatToRawIntBits(dotY) & 4294967295L;
            PaintScope.drawDot(drawScope, dotColor, dotRadius, position, null, 120);
        }

        float ringSize = 88.0f * density * sizeFactor;
        float ringCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
        // The halo square is 1.5 times ringSize wide, so its half-width is 0.75 ringSize, which
        // keeps it centred. It passes no StrokeStyle.
        float ringHalf = ringSize * 0.75f;
        float ringCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
        long ringOffset = ((long) Float.floatToRawIntBits(ringCenterX - ringHalf)) << 32 | Float.floatToRawIntBits(ringCenterY - ringHalf) & 4294967295L;
        long ringDiameter = ((long) Float.floatToRawIntBits(ringSize * 1.5f)) << 32 | Float.floatToRawIntBits(ringSize * 1.5f) & 4294967295L;
        PaintScope.drawSegment(drawScope, ColorMath.withAlpha(0.18f * scale, color), ringOffset, ringDiameter, ((long) Float.floatToRawIntBits(40.0f * density)) << 32 | Float.floatToRawIntBits(40.0f * density) & 4294967295L, null, 240);

        long fillColor = ColorMath.withAlpha(0.2f, color);
        float fillCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
        float fillHalf = ringSize / 2.0f;
        float fillCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
        long fillOffset = ((long) Float.floatToRawIntBits(fillCenterX - fillHalf)) << 32 | Float.floatToRawIntBits(fillCenterY - fillHalf) & 4294967295L;
        long fillSize = ((long) Float.floatToRawIntBits(ringSize)) << 32 | Float.floatToRawIntBits(ringSize) & 4294967295L;
        PaintScope.drawSegment(drawScope, fillColor, fillOffset, fillSize, ((long) Float.floatToRawIntBits(24.0f * density)) << 32 | Float.floatToRawIntBits(24.0f * density) & 4294967295L, null, 240);

        float outlineCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
        float outlineHalf = ringSize / 2.0f;
        float outlineCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
        long outlineOffset = ((long) Float.floatToRawIntBits(outlineCenterX - outlineHalf)) << 32 | Float.floatToRawIntBits(outlineCenterY - outlineHalf) & 4294967295L;
        long outlineSize = ((long) Float.floatToRawIntBits(ringSize)) << 32 | Float.floatToRawIntBits(ringSize) & 4294967295L;
        long outlineCorner = ((long) Float.floatToRawIntBits(24.0f * density)) << 32 | Float.floatToRawIntBits(24.0f * density) & 4294967295L;
        StrokeStyle outlineStroke = new StrokeStyle(2.0f * density, 0.0f, 0, 0, null, 30);
        PaintScope.drawSegment(drawScope, color, outlineOffset, outlineSize, outlineCorner, outlineStroke, 224);

        // The path box is 38 by 30 dp at sizeFactor 1. The points below are fractions of this box,
        // measured from its top-left corner.
        float iconWidth = 38.0f * density * sizeFactor;
        float iconHeight = 30.0f * density * sizeFactor;
        float iconCenterX = Float.intBitsToFloat((int) (sizePacked >> 32));
        float iconLeft = iconCenterX - (iconWidth / 2.0f);
        float iconCenterY = Float.intBitsToFloat((int) (sizePacked & 4294967295L));
        float iconTop = iconCenterY - (iconHeight / 2.0f);
        long iconOffset = ((long) Float.floatToRawIntBits(iconLeft)) << 32 | Float.floatToRawIntBits(iconTop) & 4294967295L;

        PathWrapper path = PathPool.obtain();
        Path rawPath = path.path;
        // Starting at (0.06, 0.55) of the box, the line drops to (0.38, 0.92) and then rises to
        // (0.96, 0.1), with y growing downward.
        rawPath.moveTo(Float.intBitsToFloat((int) (iconOffset >> 32)) + iconWidth * 0.06f, Float.intBitsToFloat((int) (iconOffset & 4294967295L)) + iconHeight * 0.55f);
        path.lineTo(Float.intBitsToFloat((int) (iconOffset >> 32)) + iconWidth * 0.38f, Float.intBitsToFloat((int) (iconOffset & 4294967295L)) + iconHeight * 0.92f);
        path.lineTo(Float.intBitsToFloat((int) (iconOffset >> 32)) + iconWidth * 0.96f, Float.intBitsToFloat((int) (iconOffset & 4294967295L)) + iconHeight * 0.1f);

        PathMeasure measure = new PathMeasure();
        measure.setPath(rawPath, false);
        PathWrapper segment = PathPool.obtain();
        // Copies only the leading trimFraction of the path into a second pooled path; a
        // trimFraction of 0 asks for a zero-length range.
        measure.getSegment(0.0f, measure.getLength() * trimFraction, segment.path, true);
        PaintScope.drawPath(drawScope, segment, color, new StrokeStyle(5.0f * density, 0.0f, 1, 1, null, 18), 52);

        return UnitValue.INSTANCE;
    }
}
