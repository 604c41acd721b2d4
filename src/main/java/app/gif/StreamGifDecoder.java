/*
 * Decodes GIF data that arrives as an InputStream by reading the whole stream into memory and
 * passing a wrapped ByteBuffer to a second decoder given at construction. handles accepts a stream
 * only when the DISABLE_ANIMATION option is false and the header parsers identify the data as GIF.
 * decode then drains the stream, so the two calls read the same source one after the other.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * A {@link ResourceDecoder} for GIF data read from {@link InputStream}s.
 */
public class StreamGifDecoder implements ResourceDecoder {

  public final List<ImageHeaderParser> parsers;
  /**
   * Does the actual GIF decoding; this class only turns the stream into a ByteBuffer for it.
   */
  public final ResourceDecoder byteBufferDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> parsers,
      ResourceDecoder byteBufferDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource decode(Object source, int width, int height,
      Options options) throws IOException {
    return decodeStream((InputStream) source, width, height, options);
  }

  @Override
  public boolean handles(Object source, Options options) throws IOException {
    return handlesStream((InputStream) source, options);
  }

  public Resource decodeStream(InputStream source, int width, int height,
      Options options) throws IOException {
    // A read failure gives null here, and the method then returns null instead of throwing.
    byte[] data = inputStreamToBytes(source);
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferDecoder.decode(byteBuffer, width, height, options);
  }

  public boolean handlesStream(InputStream source, Options options) throws IOException {
    // The option is checked first, so when animation is disabled the stream header is never
    // parsed.
    return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
        && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  public static byte[] inputStreamToBytes(InputStream is) {
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int nRead;
      byte[] data = new byte[bufferSize];
      // Reads in 16 KB chunks until read returns -1; each write copies only nRead bytes, so a
      // short last read of 300 bytes adds 300 bytes, not 16384.
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }
}
