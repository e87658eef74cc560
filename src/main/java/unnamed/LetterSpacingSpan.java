/*
 * Span that applies a fixed letter spacing given in pixels. Both hooks convert it to the em-based
 * value TextPaint uses by dividing by the text size times the horizontal scale.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float px) {
        this.spacing = px;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        float w = tp.getTextSize() * tp.getTextScaleX();
        // A zero width would divide by zero, so the paint is left unchanged. For example, 2 px at
        // size 20 and scale 1 gives 0.1 em.
        if (w != 0.0f) {
            tp.setLetterSpacing(this.spacing / w);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        float w = tp.getTextSize() * tp.getTextScaleX();
        if (w != 0.0f) {
            tp.setLetterSpacing(this.spacing / w);
        }
    }
}
