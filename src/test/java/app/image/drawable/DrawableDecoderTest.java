/*
 * Checks the drawable plumbing. DrawableDecoder wraps a drawable into a Glide resource sized in
 * bytes, and SimpleDrawableResource.wrap handles empty and null drawables. DrawableResources loads
 * a themed platform drawable. AnimatedImageDecoder's buffer and stream forms accept only WebP
 * headers that carry the animation flag.
 */
package app.image.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.List;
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
        // 10 x 5 pixels at 4 bytes each in ARGB_8888 gives the 200 bytes asserted below.
        BitmapDrawable bitmap = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888));
        DrawableDecoder decoder = new DrawableDecoder();
        assertTrue(decoder.handles((Object) bitmap, new Options()));

        // The requested 1 by 1 size does not shrink the result; the size still reflects the whole
        // bitmap.
        Resource resource = decoder.decode((Object) bitmap, 1, 1, new Options());
        assertEquals(200, resource.getSize());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        // get() hands back a different object from the drawable that was decoded.
        assertNotSame(bitmap, resource.get());
        // no intrinsic size (0 x 0): clamped to one byte
        assertEquals(1, SimpleDrawableResource.wrap(new ShapeDrawable()).getSize());
        // A null drawable gives no resource at all rather than an empty one.
        assertNull(SimpleDrawableResource.wrap(null));
    }

    @Test
    public void loadsAThemedDrawable() {
        Context context = RuntimeEnvironment.getApplication();
        // Loads a platform drawable through the app theme; only a non-null result is required.
        assertNotNull(DrawableResources.getDrawable(context, android.R.drawable.ic_delete, context.getTheme()));
    }

    /** A WebP header with a VP8X chunk whose flags byte carries the animation bit (0x02) or not. */
    private static byte[] webp(int flags) {
        byte[] header = new byte[30];
        System.arraycopy("RIFF".getBytes(), 0, header, 0, 4);
        header[4] = 22;
        System.arraycopy("WEBPVP8X".getBytes(), 0, header, 8, 8);
        header[16] = 10;
        // Only this flags byte varies between calls; the other fields stay fixed.
        header[20] = (byte) flags;
        return header;
    }

    @Test
    public void takesOnlyAnimatedWebp() throws Exception {
        List<com.bumptech.glide.load.ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());
        ResourceDecoder<Object, ?> buffer = AnimatedImageDecoder.buffer(parsers, new LruArrayPool());
        // Two forms of the same check, one for each input type, each with its own pool.
        ResourceDecoder<Object, ?> stream = AnimatedImageDecoder.stream(parsers, new LruArrayPool());
        assertTrue(buffer.handles(ByteBuffer.wrap(webp(0x02)), new Options()));
        assertTrue(stream.handles(new ByteArrayInputStream(webp(0x02)), new Options()));
        // a still WebP and a GIF are left to other decoders
        assertFalse(buffer.handles(ByteBuffer.wrap(webp(0x10)), new Options()));
        assertFalse(stream.handles(new ByteArrayInputStream("GIF89a\0\0\0\0\0\0".getBytes()), new Options()));
    }
}
