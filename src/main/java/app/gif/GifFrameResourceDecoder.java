package app.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link ResourceDecoder} that converts {@link GifDecoder}s for individual frames in to {@link Bitmap}
 * {@link Resource}s.
 */
public final class GifFrameResourceDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public GifFrameResourceDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * Width, height and options are ignored. The bitmap comes from source.getNextFrame() at its own size and is
   * wrapped with the pool.
   */
  public Resource decodeResource(GifDecoder source, int width, int height,
      Options options) {
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  /**
   * Accepts every GifDecoder, so only the source type decides whether this decoder is used.
   */
  public boolean handlesSource(GifDecoder source, Options options) {
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height,
      Options options) {
    // A source that is not a GifDecoder throws ClassCastException here.
    return decodeResource((GifDecoder) source, width, height, options);
  }

  @Override
  public boolean handles(Object source, Options options) {
    return handlesSource((GifDecoder) source, options);
  }

}
