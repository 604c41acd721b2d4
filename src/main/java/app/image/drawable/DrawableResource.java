/*
 * Base Glide Resource around a required drawable. get() hands out a fresh copy through the
 * drawable's constant state when it has one. initialize() prepares the backing bitmap of bitmap
 * and GIF drawables for drawing ahead of time.
 */
package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        // Rejects null here, so subclasses can use the drawable field without null checks.
        this.drawable = com.bumptech.glide.util.Preconditions.checkNotNull(drawable);
    }

    @Override
    public final Drawable get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A new drawable from the constant state gives each caller its own bounds and state; a
        // drawable without a constant state is shared as the single instance.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable current = this.drawable;
        Bitmap bitmap;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            bitmap = ((com.bumptech.glide.load.resource.gif.GifDrawable) current).getFirstFrame();
        } else {
            return;
        }
        // Only BitmapDrawable and GifDrawable reach this call; for a GIF, only the first frame is
        // prepared.
        bitmap.prepareToDraw();
    }
}
