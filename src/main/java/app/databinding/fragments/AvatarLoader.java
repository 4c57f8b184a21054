package app.databinding.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws letter avatars: a letter on a coloured rounded square.
 */
public final class AvatarLoader {
    private static AvatarLoader instance;

    public static AvatarLoader getInstance() {
        if (instance == null) {
            // The instance is created on the first call and reused afterwards.
            instance = new AvatarLoader();
        }
        return instance;
    }

    /**
     * A size x size bitmap with the text centred; the corner radius is capped at half the size, so
     * a large radius gives a circle.
     */
    public Bitmap load(String text, int size, int cornerRadius) {
        // size must be positive, because createBitmap rejects a zero or negative width or height.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The hue comes from the text's hash, so the same text always gets the same colour. For
        // example, a hash of -725 gives hue 725 % 360 = 5.
        paint.setColor(Color.HSVToColor(new float[]{Math.abs(text.hashCode()) % 360, 0.5f, 0.7f}));
        // For example, size 64 with radius 100 gives a radius of 32, which draws a circle.
        float radius = Math.min(cornerRadius, size / 2f);
        canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative. Shifting the baseline by half of (descent + ascent) centres the
        // glyphs vertically.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
