/*
 * Maps data types to encoders: register appends entries in call order, and findEncoder returns the
 * encoder of the first entry whose type is the requested class or one of its supertypes, or null
 * when none matches.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
  public final List<Entry<?>> entries = new ArrayList<>();

  public synchronized <T> Encoder findEncoder(Class<T> dataClass) {
    for (Entry<?> entry : entries) {
      if (entry.matches(dataClass)) {
        return entry.encoder;
      }
    }
    return null;
  }

  /**
   * Earlier registrations win, so a subtype registered after its supertype never has its encoder
   * returned.
   */
  public synchronized <T> void register(Class<T> dataClass, Encoder encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  public static final class Entry<T> {
    public final Class<T> handledType;
    public final Encoder encoder;

    public Entry(Class<T> handledType, Encoder encoder) {
      this.handledType = handledType;
      this.encoder = encoder;
    }

    public boolean matches(Class<?> dataClass) {
      return handledType.isAssignableFrom(dataClass);
    }
  }
}
