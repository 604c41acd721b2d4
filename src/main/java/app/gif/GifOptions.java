/*
 * Declares two memory-only Glide options for GIF decoding, each under a fixed key: an animation
 * switch that defaults to false and a decode format that defaults to DecodeFormat.DEFAULT.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Options for decoding GIF data.
 */
public abstract class GifOptions {

  /**
   * Disable all animations.
   */
  public static final Option DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          false);

  public static final Option DECODE_FORMAT =
          Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
}
