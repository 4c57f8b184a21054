/*
 * Picasso step that replaces each loaded bitmap with a blurred copy. The key includes the radius,
 * so results for different radii are cached apart.
 */
package com.dorbetor.app.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the loaded image with BlurUtils.
 */
public class BlurTransformation implements Transformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = BlurUtils.blur(source, radius);
        // Picasso expects the input to be recycled when a different bitmap is returned.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "blur(" + radius + ")";
    }
}
