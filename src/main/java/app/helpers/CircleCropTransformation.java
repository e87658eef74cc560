/*
 * Crops a bitmap to its centered square and paints that square as a circle into a new bitmap of
 * the same side, for use as a Picasso transformation. The source and the intermediate square are
 * both recycled once their pixels have been copied.
 */
package app.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCropTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The side is the shorter dimension: a 400x300 source gives size 300, x 50, y 0, which
        // keeps the middle 300 columns.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // When the crop covers the whole bitmap, createBitmap can hand back the source itself, and
        // recycling it then would free pixels that are still needed.
        if (squared != source) {
            source.recycle();
        }
        // The config is read from the square, which is still live; the square is drawn
        // through a clamped shader.
        Bitmap bitmap = Bitmap.createBitmap(size, size, squared.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
