package app.helpers;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

/**
 * Builds rounded shadow backgrounds; the shadow needs software rendering on the target view.
 */
public abstract class ShadowDrawableFactory {
    /**
     * Builds a rounded background with a drop shadow.
     *
     * @param target        view the drawable is meant for; switched to a software layer
     * @param fillColor     fill color of the shape
     * @param radiusDimen   corner radius; a third of it is the shadow radius
     * @param shadowColor   shadow color
     * @param paddingDimen  inner padding
     * @param gravity       Gravity.TOP, Gravity.CENTER, anything else puts the shadow below
     * @return the layered shadow drawable
     */
    public static Drawable createShadowDrawable(View target, @ColorRes int fillColor,
                                                @DimenRes int radiusDimen, @ColorRes int shadowColor, @DimenRes int paddingDimen, int gravity) {

        float shadowRadius = target.getContext().getResources().getDimension(radiusDimen);
        int shadowPadding = (int) target.getContext().getResources().getDimension(paddingDimen);
        int startShadowColor = ContextCompat.getColor(target.getContext(), shadowColor);
        int endShadowColor = ContextCompat.getColor(target.getContext(), fillColor);

        // All eight values set the same x and y radius on each of the four corners.
        float[] outerRadius = new float[]{shadowRadius, shadowRadius, shadowRadius, shadowRadius, shadowRadius, shadowRadius, shadowRadius, shadowRadius};

        Paint shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        // This paint is set up here but not passed to anything else.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, 0);

        Rect rect_padding = new Rect();
        rect_padding.left = shadowPadding;
        rect_padding.right = shadowPadding;

        // zDirection is the vertical shadow offset. For example, a padding of 9 gives -3 for TOP
        // and 3 for BOTTOM.
        int zDirection;
        switch (gravity) {
            case Gravity.TOP:
                // The doubled padding sits on the side the shadow is cast to.
                rect_padding.top = shadowPadding * 2;
                rect_padding.bottom = shadowPadding;
                zDirection = -1 * shadowPadding / 3;
                break;
            case Gravity.CENTER:
                rect_padding.top = shadowPadding;
                rect_padding.bottom = shadowPadding;
                zDirection = 0;
                break;
            case Gravity.BOTTOM:
            default:
                rect_padding.top = shadowPadding;
                rect_padding.bottom = shadowPadding * 2;
                zDirection = shadowPadding / 3;

        }

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setPadding(rect_padding);
        drawable.getPaint().setColor(endShadowColor);
        drawable.getPaint().setShadowLayer(shadowRadius / 3, 0, zDirection, startShadowColor);
        // setShadowLayer on shapes is drawn only with a software layer, so the target view is
        // switched to one here.
        target.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getPaint());
        drawable.setShape(new RoundRectShape(outerRadius, null, null));


        LayerDrawable shadowDrawable = new LayerDrawable(new Drawable[]{drawable});
        // The fixed insets are padding on the sides and twice the padding at the top and bottom,
        // whatever the gravity.
        shadowDrawable.setLayerInset(0, shadowPadding, shadowPadding * 2, shadowPadding, shadowPadding * 2);
        return shadowDrawable;
    }

}
