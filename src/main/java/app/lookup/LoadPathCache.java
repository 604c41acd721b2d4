/*
 * Caches Glide load paths by their data, resource and transcode classes. get returns null for a
 * triple never put, and EMPTY for a triple put with a null path, which isEmpty tells apart from a
 * real path. One key object is recycled through reusableKey, so most lookups allocate no key.
 */
package app.lookup;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public class LoadPathCache {
  /**
   * This is stored in place of a null result. A cached "nothing found" can then be told apart from
   * a key never looked up; isEmpty tests for it.
   */
  public static final LoadPath EMPTY =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder(),
                  null)),
          null);

  /**
   * Holds at most one spare key; getKey takes it out with getAndSet(null), so two threads never
   * get the same key object.
   */
  public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
  /**
   * A raw ArrayMap, guarded by synchronizing on the map itself in both get and put.
   */
  public final androidx.collection.ArrayMap cache = new androidx.collection.ArrayMap();

  @SuppressWarnings({"unchecked", "GenericWildcard"})
  public LoadPath get(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    MultiClassKey key =
        getKey(dataClass, resourceClass, transcodeClass);
    LoadPath result;
    synchronized (cache) {
      result = (LoadPath) cache.get(key);
    }
    // The key is handed back for reuse only after the lookup. A concurrent caller that found the
    // slot empty meanwhile builds its own key.
    reusableKey.set(key);

    return result;
  }

  public final MultiClassKey getKey(
          Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
     MultiClassKey key =
        reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }

    // The key's classes are overwritten in place. For example, a key last used for one triple now
    // compares equal to keys of the new triple.
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmpty(LoadPath load) {
    return EMPTY.equals(load);
  }

  @SuppressWarnings({"unchecked", "GenericWildcard"})
  public void put(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,  LoadPath resource) {
    synchronized (cache) {
      // A fresh key is stored here, because the reusable key is overwritten in place by later
      // lookups.
      cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          resource == null ? EMPTY : resource);
    }
  }
}
