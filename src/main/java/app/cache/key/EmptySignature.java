/*
 * A shared Glide Key singleton that writes no bytes into the disk cache key, so adding it leaves
 * the key unchanged.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
  public static final EmptySignature instance = new EmptySignature();

  public static EmptySignature getInstance() {
    return instance;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
