/*
 * Decodes animated WebP, and animated AVIF on API 31 and up, into platform AnimatedImageDrawable
 * resources for Glide. The buffer() and stream() factories each wrap a new AnimatedImageDecoder in
 * a ByteBufferDecoder or a StreamDecoder. For each source, Glide first asks handles(), which reads
 * the header type through the parser list, and then calls decode(). decode() turns the source into
 * an ImageDecoder.Source, decodes it with the requested size and options, and wraps the result in
 * an AnimatedDrawableResource. A decode that does not yield an animated drawable fails with an
 * IOException.
 */
package app.image.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class AnimatedImageDecoder {
    /**
     * Used only by the stream path, where header sniffing needs temporary byte arrays.
     */
    public final ArrayPool arrayPool;
    /**
     * Asked in turn by ImageHeaderParserUtils.getType to identify the image type from the header
     * bytes.
     */
    public final List<ImageHeaderParser> parsers;

    /**
     * Holds one decoded drawable; get() returns that same instance on every call, with no copy.
     */
    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public AnimatedImageDrawable get() {
            return this.drawable;
        }

        // Resource class
        @Override
        public Class getResourceClass() {
            return Drawable.class;
        }

        // Size in bytes
        @Override
        public int getSize() {
            // Estimates memory as 4 bytes per ARGB_8888 pixel times the intrinsic area, doubled;
            // for a 100×200 image that is 4 × 200 × 100 × 2 = 160000.
            return com.bumptech.glide.util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth() * 2;
        }

        // Stops the animation and drops its callbacks
        @Override
        public void recycle() {
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            // The Object overload casts, so a source that is not a ByteBuffer throws
            // ClassCastException.
            return decode((ByteBuffer) source, width, height, options);
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            return handles((ByteBuffer) source, options);
        }

        public Resource decode(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
            return this.decoder.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
        }

        public boolean handles(ByteBuffer byteBuffer, Options options) throws IOException {
            // Options are ignored; only the header type decides whether this decoder accepts the
            // buffer.
            return this.decoder.isAnimatedBuffer(byteBuffer);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public Resource decode(Object source, int width, int height, Options options) throws IOException {
            return decode((InputStream) source, width, height, options);
        }

        @Override
        public boolean handles(Object source, Options options) throws IOException {
            // Casts the source, so a source that is not an InputStream throws ClassCastException.
            return handles((InputStream) source, options);
        }

        public Resource decode(InputStream inputStream, int width, int height, Options options) throws IOException {
            // Reads the whole stream into a ByteBuffer first, because decoding works from a
            // buffer-backed source.
            return this.decoder.decode(ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream(inputStream)), width, height, options);
        }

        public boolean handles(InputStream inputStream, Options options) throws IOException {
            return this.decoder.isAnimatedStream(inputStream);
        }
    }

    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Each call builds its own AnimatedImageDecoder around the given parsers and pool.
     */
    public static ResourceDecoder buffer(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder stream(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    public final Resource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The listener applies the target width, height and options when the platform decoder
        // reports the image header.
        Drawable decodedDrawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));
        if (decodedDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodedDrawable);
        }
        // Fails when the platform returns a static drawable, so no non-animated resource is ever
        // returned.
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodedDrawable);
    }

    public final boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimatedType(com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, byteBuffer));
    }

    public final boolean isAnimatedStream(InputStream inputStream) throws IOException {
        return isAnimatedType(com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool));
    }

    // Animated AVIF is only handled from API 31
    public final boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        // ANIMATED_WEBP is accepted at any API level; ANIMATED_AVIF is accepted only from API 31,
        // so it returns false on API 30; every other type returns false.
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }
}
