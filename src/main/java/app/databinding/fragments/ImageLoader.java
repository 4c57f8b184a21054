/*
 * Wraps Picasso in a small builder: load creates the request, the other calls configure it, and
 * into starts it.
 */
package app.databinding.fragments;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Chained image request handed on to Picasso.
 */
public final class ImageLoader {
    private final Context context;
    private RequestCreator request;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Must come first: placeholder, error, dontAnimate and into all use the request stored here,
     * and each load replaces it.
     */
    public ImageLoader load(String url) {
        request = Picasso.with(context).load(url);
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public ImageLoader error(int resourceId) {
        request.error(resourceId);
        return this;
    }

    /**
     * Maps to Picasso's noFade.
     */
    public ImageLoader dontAnimate() {
        request.noFade();
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
