/*
 * Tests the lookup tables that pick decoders and encoders by class, the three-class caches and the
 * no-op transition. BucketRegistry matches by data and resource class and returns entries in
 * bucket order, which reorder can change. The encoder registries match a subtype to an entry
 * registered for its supertype. LoadPathCache tells a cached empty result apart from a miss.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.image.drawable.DrawableDecoder;
import app.intercept.NoTransition;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class LookupTest {
    @Test
    public void bucketRegistryFindsDecodersInBucketOrder() {
        BucketRegistry registry = new BucketRegistry();
        DrawableDecoder first = new DrawableDecoder(), second = new DrawableDecoder();
        // first yields BitmapDrawable in bucket "Bitmap"; second yields Drawable in bucket "Gif".
        registry.append("Bitmap", first, InputStream.class, BitmapDrawable.class);
        registry.append("Gif", second, InputStream.class, Drawable.class);

        // A ByteArrayInputStream counts as an InputStream and a BitmapDrawable as a Drawable, so
        // both entries match, with the Bitmap bucket first.
        assertEquals(Arrays.asList(first, second), registry.getAll(ByteArrayInputStream.class, Drawable.class));
        // No match gives an empty list, not null.
        assertTrue(registry.getAll(ByteBuffer.class, Drawable.class).isEmpty());
        // Asking for BitmapDrawable drops second, whose resource class is only Drawable.
        assertEquals(Collections.singletonList(first), registry.getAll(InputStream.class, BitmapDrawable.class));

        // Naming only "Gif" moves it to the front; "Bitmap" stays, after it.
        registry.reorder(Collections.singletonList("Gif"));
        assertEquals(Arrays.asList(second, first), registry.getAll(InputStream.class, Drawable.class));
        // Resource classes come back once each, in the new bucket order.
        assertEquals(Arrays.asList(Drawable.class, BitmapDrawable.class), registry.getDistinct(InputStream.class, Object.class));
    }

    @Test
    public void encoderRegistriesFindBySupertypeOrMiss() {
        ResourceEncoderRegistry resourceEncoders = new ResourceEncoderRegistry();
        GifDrawableEncoder gifEncoder = new GifDrawableEncoder();
        resourceEncoders.register(Drawable.class, gifEncoder);
        // A BitmapDrawable lookup finds the encoder registered for Drawable; an unrelated class
        // gets null.
        assertSame(gifEncoder, resourceEncoders.findEncoder(BitmapDrawable.class));
        assertNull(resourceEncoders.findEncoder(String.class));

        EncoderRegistry encoders = new EncoderRegistry();
        Encoder<InputStream> streamEncoder = (data, file, options) -> true;
        encoders.register(InputStream.class, streamEncoder);
        assertSame(streamEncoder, encoders.findEncoder(ByteArrayInputStream.class));
        assertNull(encoders.findEncoder(ByteBuffer.class));
    }

    @Test
    public void threeClassCachesKeepHitsAndEmptyResults() {
        LoadPathCache paths = new LoadPathCache();
        // null here means nothing was ever cached for these three classes.
        assertNull(paths.get(InputStream.class, Drawable.class, Drawable.class));
        paths.put(InputStream.class, Drawable.class, Drawable.class, null);
        // After caching null, get returns a value that isEmpty recognises, unlike a plain null
        // miss.
        assertTrue(paths.isEmpty(paths.get(InputStream.class, Drawable.class, Drawable.class)));
        assertFalse(paths.isEmpty(null));

        ThreeClassListCache lists = new ThreeClassListCache();
        List<Class<?>> classes = Collections.singletonList(BitmapDrawable.class);
        lists.put(String.class, Drawable.class, Drawable.class, classes);
        assertSame(classes, lists.get(String.class, Drawable.class, Drawable.class));
        // All three classes form the key: changing the last one misses, and the earlier entry is
        // still found afterwards.
        assertNull(lists.get(String.class, Drawable.class, BitmapDrawable.class));
        assertSame(classes, lists.get(String.class, Drawable.class, Drawable.class));
    }

    @Test
    public void noTransitionNeverAnimates() {
        assertFalse(NoTransition.instance.transition(new Object(), null));
        // The factory returns the same shared instance whatever the data source.
        assertSame(NoTransition.instance, NoTransition.getFactory().build(DataSource.REMOTE, true));
    }
}
