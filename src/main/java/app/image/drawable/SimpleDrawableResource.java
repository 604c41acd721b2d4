/*
 * Concrete DrawableResource that reports the drawable's runtime class, estimates size from its
 * intrinsic dimensions, and releases nothing on recycle.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class SimpleDrawableResource extends DrawableResource {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource wrap(Drawable drawable) {
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        // A null drawable returns null instead of a resource, so callers must check the result.
        return null;
    }

    // Resource class
    @Override
    public Class getResourceClass() {
        // Reports the concrete drawable class, such as BitmapDrawable, not the Drawable base type.
        return this.drawable.getClass();
    }

    // Size in bytes, at least 1
    @Override
    public int getSize() {
        // A 48×48 drawable gives 48 × 48 × 4 = 9216; with an intrinsic width of -1 and a height of
        // 10 the product is -40, so the floor of 1 applies.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    // Nothing to release
    @Override
    public void recycle() {
    }
}
