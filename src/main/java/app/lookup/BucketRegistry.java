/*
 * Keeps decoders grouped under named buckets and answers lookups by model and data class, walking
 * the buckets in a configurable order. append creates a bucket on first use through getBucket,
 * which also adds the name to the end of bucketOrder. reorder rewrites that order and leaves the
 * entries alone. getAll returns the matching decoders, and getDistinct returns the distinct
 * resource classes of the matching entries; both walk bucketOrder, then each bucket's list in
 * order. Every public method synchronizes on the registry.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class BucketRegistry {
  /**
   * Names in lookup order; reorder can insert names that were never given an entry list.
   */
  public final List<String> bucketOrder = new ArrayList<>();
  public final Map<String, List<BucketEntry<?, ?>>> buckets = new HashMap<>();

  /**
   * Decoders come in bucketOrder sequence, then in registration order within a bucket. A name in
   * bucketOrder with no entry list is skipped.
   */
  public synchronized <Model, Data> List<ResourceDecoder> getAll(
      Class<Model> modelClass, Class<Data> dataClass) {
    List<ResourceDecoder> decoders = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<BucketEntry<?, ?>> entries = buckets.get(bucket);
      if (entries == null) {
        continue;
      }
      for (BucketEntry<?, ?> entry : entries) {
        if (entry.matches(modelClass, dataClass)) {
          decoders.add(entry.decoder);
        }
      }
    }
    return decoders;
  }

  public synchronized List<Class<?>> getDistinct(Class<?> modelClass, Class<?> dataClass) {
    List<Class<?>> result = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<BucketEntry<?, ?>> entries = buckets.get(bucket);
      if (entries == null) {
        continue;
      }

      for (BucketEntry<?, ?> entry : entries) {
        // contains uses equals, so each class appears once, at the position of its first matching
        // entry: buckets a: [String] and b: [Object, String], looked up with data class Object,
        // yield [String, Object].
        if (entry.matches(modelClass, dataClass) && !result.contains(entry.resourceClass)) {
          result.add(entry.resourceClass);
        }
      }
    }
    return result;
  }

  public synchronized <Model, Data> void append(
      String bucket,
      ResourceDecoder decoder,
      Class<Model> modelClass,
      Class<Data> dataClass) {
    this.getBucket(bucket).add(new BucketEntry<>(modelClass, dataClass, decoder));
  }

  /**
   * Returns the live list, so adding to it changes later lookups; a new name goes to the end of
   * bucketOrder, after all existing buckets.
   */
  public final synchronized List<BucketEntry<?, ?>> getBucket(String bucket) {
    if (!bucketOrder.contains(bucket)) {
      bucketOrder.add(bucket);
    }
    List<BucketEntry<?, ?>> entries = buckets.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      buckets.put(bucket, entries);
    }
    return entries;
  }

  /**
   * Named buckets come first, in the given order. Previously known buckets that are not named
   * follow in their old relative order. A name repeated in newBucketOrder appears twice, so its
   * decoders are returned twice.
   */
  public synchronized void reorder(List<String> newBucketOrder) {
    // The copy is needed because bucketOrder is cleared next; old order [a, b, c] with new order
    // [c, x] becomes [c, x, a, b].
    List<String> previousBucketOrder = new ArrayList<>(this.bucketOrder);
    bucketOrder.clear();
    for (String bucket : newBucketOrder) {
      bucketOrder.add(bucket);
    }
    for (String bucket : previousBucketOrder) {
      if (!newBucketOrder.contains(bucket)) {
        bucketOrder.add(bucket);
      }
    }
  }

  public static class BucketEntry<Model, Data> {
    public final Class<Model> modelClass;

    public final Class<Data> resourceClass;
    public final ResourceDecoder decoder;

    public BucketEntry(Class<Model> modelClass, Class<Data> resourceClass, ResourceDecoder decoder) {
      this.modelClass = modelClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    /**
     * The two checks run in opposite directions: the requested model must be a subtype of the
     * registered one, while the registered resource must be a subtype of the requested data class.
     */
    public boolean matches(Class<?> modelClass, Class<?> dataClass) {
      return this.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(resourceClass);
    }
  }
}
