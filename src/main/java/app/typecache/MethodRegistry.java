/*
 * Holds a map from MultiClassKey to Glide LoadPath, an atomic slot for one key, and a shared
 * LoadPath built only from Object types.
 */
package app.typecache;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class MethodRegistry {

  /**
   * Its single DecodePath lists no decoders and uses UnitTranscoder, which returns its input
   * unchanged.
   */
  public static final LoadPath<?, ?, ?> defaultOptions =
      new LoadPath<>(
          Object.class, Object.class, Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<Object>(),
                  null)), null);

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> callbacks = new ArrayMap<>();

  public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
}
