/*
 * Keeps resource encoders in registration order and looks one up by the resource's class; both
 * methods lock on the registry, so registering and searching never overlap.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
  public final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Returns the first encoder, in registration order, whose type is the given class or a supertype
   * of it. Returns null if none matches. The size cannot change mid-loop because the lock is held.
   */
  public synchronized <T> ResourceEncoder findEncoder(Class<T> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = entries.get(i);
      if (entry.matches(dataClass)) {
        return entry.encoder;
      }
    }
    return null;
  }

  public synchronized <T, X> void register(Class<X> dataClass, ResourceEncoder encoder) {
    entries.add(new Entry<>(dataClass, encoder));
  }

  public static final class Entry<T> {
    public final Class<T> handledType;
    public final ResourceEncoder encoder;

    public Entry(Class<T> handledType, ResourceEncoder encoder) {
      this.handledType = handledType;
      this.encoder = encoder;
    }

    public boolean matches(Class<?> dataClass) {
      // True when dataClass is handledType or a subtype of it. So an entry registered for Object
      // matches every class and shadows any later, narrower entry.
      return handledType.isAssignableFrom(dataClass);
    }
  }
}
