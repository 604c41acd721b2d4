/*
 * Caches lists under a key built from three classes and guards the map with the map's own monitor.
 * get borrows a single reusable key by atomically taking it out of reusableKey, so two concurrent
 * callers never mutate the same key object. A caller that finds the slot empty builds a fresh key
 * instead. put always stores a new key, because the reusable key is mutated by later lookups and
 * would corrupt the entry it was stored under.
 */
package app.lookup;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ThreeClassListCache {
  public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
  public final androidx.collection.ArrayMap cache =
          new androidx.collection.ArrayMap();
  @SuppressWarnings("unchecked")
  public  List get(Class<?> dataClass,
                                                        Class<?> resourceClass,
                                                        Class<?> transcodeClass) {

    // 1.先试着从reusableKey中取出原来的key对象，
    // 没有的话，则新建，会复用一个key对象
    MultiClassKey key = reusableKey.getAndSet(null);

    // 2.直接利用上一步取出或者新建的key对象去内存中cache查询
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    List result;
    synchronized (cache) {
      result = (List) cache.get(key);
    }
    // 3.查询完毕后，复用当前的 Key 对象
    reusableKey.set(key);

    // Null when these three classes were never put.
    return result;
  }

  public  void put(
          Class<?> dataClass,
          Class<?> resourceClass,
          Class<?> transcodeClass,
          List decodePaths) {
    synchronized (cache) {
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decodePaths);
    }
  }
}
