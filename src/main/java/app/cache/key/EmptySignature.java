package app.cache.key;

import java.security.MessageDigest;

import n3.f_2;

public final class EmptySignature implements f_2 {
  public static final EmptySignature instance = new EmptySignature();

  public static EmptySignature getInstance() {
    return instance;
  }

  /**
   * Writes nothing into the digest, so this signature never changes the resulting hash.
   */
  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
