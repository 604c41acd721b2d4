package app.lookup;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class DecoderRegistry {
  public final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Returns the first decoder, in registration order, whose type is the given class or a supertype
   * of it. Returns null if none matches. The size cannot change mid-loop because the lock is held.
   */
  public synchronized <T> ResourceEncoder findDecoder(Class<T> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = entries.get(i);
      if (entry.matches(dataClass)) {
        return entry.decoder;
      }
    }
    return null;
  }

  public synchronized <T, X> void register(Class<X> dataClass, ResourceEncoder decoder) {
    entries.add(new Entry<>(dataClass, decoder));
  }

  public static final class Entry<T> {
    public final Class<T> handledType;
    public final ResourceEncoder decoder;

    public Entry(Class<T> handledType, ResourceEncoder decoder) {
      this.handledType = handledType;
      this.decoder = decoder;
    }

    public boolean matches(Class<?> dataClass) {
      return handledType.isAssignableFrom(dataClass);
    }
  }
}
