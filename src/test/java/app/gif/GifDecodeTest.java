/*
 * Exercises the GIF decoding classes against one tiny two-pixel GIF. StreamGifDecoder delegates to
 * Glide's ByteBufferGifDecoder. It must accept GIF headers, refuse other bytes, and refuse
 * everything once DISABLE_ANIMATION is set. GifFrameResourceDecoder turns the frame a
 * StandardGifDecoder has advanced to into a bitmap, and both tests share the same bitmap and array
 * pools.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifDecodeTest {
    // A 2x1 GIF89a: two-colour table (red, blue), one frame whose LZW data is clear, 0, 0, end.
    static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
            0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x04, 0x0A, 0, 0x3B};

    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * BitmapPoolAdapter keeps no bitmaps, so every frame bitmap is newly allocated.
     */
    final BitmapPool bitmapPool = new BitmapPoolAdapter();
    final ArrayPool arrayPool = new LruArrayPool();

    @Test
    public void streamDecodesAGifIntoADrawableUnlessAnimationIsDisabled() throws Exception {
        StreamGifDecoder decoder = new StreamGifDecoder(parsers,
                new ByteBufferGifDecoder(RuntimeEnvironment.getApplication(), parsers, bitmapPool, arrayPool), arrayPool);
        Options options = new Options();
        // handles reads from the stream, so every check gets a fresh stream starting at the first
        // byte.
        assertTrue(decoder.handles(new ByteArrayInputStream(GIF), options));
        assertFalse(decoder.handles(new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0}), options));

        // The drawable's intrinsic size comes from the GIF itself, 2 by 1.
        Drawable gif = (Drawable) decoder.decode(new ByteArrayInputStream(GIF), 2, 1, options).get();
        assertEquals(2, gif.getIntrinsicWidth());
        assertEquals(1, gif.getIntrinsicHeight());

        options.set(GifOptions.DISABLE_ANIMATION, true);
        // The same valid bytes are refused once the option is set.
        assertFalse(decoder.handles(new ByteArrayInputStream(GIF), options));
    }

    @Test
    public void frameDecoderHandsOnTheNextFrame() {
        StandardGifDecoder gifDecoder = new StandardGifDecoder(new GifBitmapProvider(bitmapPool, arrayPool));
        gifDecoder.read(GIF);
        // advance moves the decoder onto the first frame, which the frame decoder then renders.
        gifDecoder.advance();
        // A requested size of 0 by 0 is passed, yet the bitmap keeps the GIF's own 2 by 1 size.
        Bitmap frame = (Bitmap) new GifFrameResourceDecoder(bitmapPool).decode(gifDecoder, 0, 0, new Options()).get();
        assertEquals(2, frame.getWidth());
        assertEquals(1, frame.getHeight());
        // The second pixel comes out red, matching the colour table and frame data noted above.
        assertEquals(Color.RED, frame.getPixel(1, 0));
    }
}
