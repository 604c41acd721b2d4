package app.image.drawable;

import android.graphics.drawable.Drawable;

import p3.v_2;

public class DrawableDecoder implements n3.k_2 {
    @Override
    public v_2 a(Object source, int width, int height, n3.i_2 options) {
        return decode((Drawable) source, width, height, options);
    }

    @Override
    public boolean b(Object source, n3.i_2 options) {
        return handles((Drawable) source, options);
    }

    public v_2 decode(Drawable drawable, int width, int height, n3.i_2 options) {
        return SimpleDrawableResource.wrap(drawable);
    }

    public boolean handles(Drawable drawable, n3.i_2 options) {
        // Accepts every drawable. Decoding wraps it without resizing and ignores width, height and
        // options.
        return true;
    }
}
