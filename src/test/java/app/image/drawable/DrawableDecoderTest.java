package app.image.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableDecoderTest {
    @Test
    public void wrapsADrawableAndSizesIt() {
        Context context = RuntimeEnvironment.getApplication();
        BitmapDrawable bitmap = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888));
        DrawableDecoder decoder = new DrawableDecoder();
        assertTrue(decoder.handles((Object) bitmap, new Options()));

        Resource resource = decoder.decode((Object) bitmap, 1, 1, new Options());
        assertEquals(200, resource.getSize());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        assertNotSame(bitmap, resource.get());
        // no intrinsic size (0 x 0): clamped to one byte
        assertEquals(1, SimpleDrawableResource.wrap(new ShapeDrawable()).getSize());
        assertNull(SimpleDrawableResource.wrap(null));
    }

    @Test
    public void loadsAThemedDrawable() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(DrawableResources.getDrawable(context, android.R.drawable.ic_delete, context.getTheme()));
    }
}
