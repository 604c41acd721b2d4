/*
 * Pass-through Glide decoder that accepts any Drawable source and wraps it unchanged in a
 * SimpleDrawableResource.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        // Casting means a source that is not a Drawable throws ClassCastException.
        return decode((Drawable) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return handles((Drawable) source, options);
    }

    public Resource decode(Drawable drawable, int width, int height, Options options) {
        // A null drawable gives a null resource through wrap().
        return SimpleDrawableResource.wrap(drawable);
    }

    public boolean handles(Drawable drawable, Options options) {
        // Accepts every drawable; options play no part.
        return true;
    }
}
