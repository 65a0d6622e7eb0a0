/*
 * Pairs an atomic slot for one MultiClassKey with a map from such keys to lists of classes;
 * ArrayMap itself is not thread-safe.
 */
package app.typecache;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class ClassCache {

  public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();
}
