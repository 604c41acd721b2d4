package app.lookup;

import b4.g_2;

import i4.j_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import p3.i_2;
import p3.t_2;

public class ThreeClassCache {
  /**
   * This is stored in place of a null result. A cached "nothing found" can then be told apart from
   * a key never looked up; isEmpty tests for it.
   */
  public static final t_2 EMPTY =
      new t_2(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new i_2(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new g_2(),
                  null)),
          null);

  public final AtomicReference<j_2> reusableKey = new AtomicReference<>();
  public final v.a_2 cache = new v.a_2();

  @SuppressWarnings({"unchecked", "GenericWildcard"})
  public t_2 get(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    j_2 key =
        getKey(dataClass, resourceClass, transcodeClass);
    t_2 result;
    synchronized (cache) {
      result = (t_2) cache.get(key);
    }
    // The key is handed back for reuse only after the lookup. A concurrent caller that found the
    // slot empty meanwhile builds its own key.
    reusableKey.set(key);

    return result;
  }

  public final j_2 getKey(
          Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
     j_2 key =
        reusableKey.getAndSet(null);
    if (key == null) {
      key = new j_2();
    }

    key.a(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmpty(t_2 load) {
    return EMPTY.equals(load);
  }

  @SuppressWarnings({"unchecked", "GenericWildcard"})
  public void put(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,  t_2 resource) {
    synchronized (cache) {
      // A fresh key is stored here, because the reusable key is overwritten in place by later
      // lookups.
      cache.put(
          new j_2(dataClass, resourceClass, transcodeClass),
          resource == null ? EMPTY : resource);
    }
  }
}
