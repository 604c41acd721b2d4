package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import p3.r_2;
import p3.v_2;

public abstract class DrawableResource implements v_2, r_2 {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        this.drawable = (Drawable) i4.k_2.d(drawable);
    }

    @Override
    public final Drawable get() {
        // Drawables with a constant state yield a fresh copy, so changes to bounds or alpha stay
        // off the held drawable. Those without a constant state are shared as is.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable current = this.drawable;
        Bitmap bitmap;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof a4.c_2) {
            bitmap = ((a4.c_2) current).e();
        } else {
            // Only bitmap-backed drawables have anything to prepare ahead of the first draw.
            return;
        }
        bitmap.prepareToDraw();
    }
}
