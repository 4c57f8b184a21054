/*
 * blur reads the source pixels into an int array and runs boxPass along rows into a second array.
 * It then runs boxPass along columns back into the first array and writes the result into a new
 * ARGB_8888 bitmap of the same size.
 */
package com.dorbetor.app.activity;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur in plain Java: a horizontal then a vertical running-average pass.
 */
public class BlurUtils {
    private static final int DEFAULT_RADIUS = 25;

    public Bitmap blur(Context context, Bitmap source) {
        return blur(source, DEFAULT_RADIUS);
    }

    static Bitmap blur(Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // Along rows, neighbours are 1 apart and lines are width apart; the column pass swaps
        // these so step is width.
        boxPass(pixels, rows, width, height, radius, 1, width);
        boxPass(rows, pixels, height, width, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // Each pixel of each line becomes the average of the pixels within radius on that line; the
    // window is cut at the ends of the line.
    private static void boxPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            int low = 0, high = -1;
            for (int i = 0; i < length; i++) {
                // The window grows up to i + radius and drops pixels before i - radius. Each pixel
                // enters and leaves the sums once per line, so a pass is linear in the pixel
                // count.
                while (high < Math.min(length - 1, i + radius)) {
                    int c = in[base + ++high * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                while (low < i - radius) {
                    int c = in[base + low++ * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                }
                // Near the ends n is smaller: with radius 2, pixel 0 averages pixels 0 to 2, so n
                // = 3.
                int n = high - low + 1;
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
