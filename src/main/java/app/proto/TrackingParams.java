/*
 * Holds tracking settings: name and tag strings, two zzdf weight fields, score bounds, a decay
 * rate, a threshold and a maximum track count. setWeights and setDefaultWeights throw on null and
 * mark bits 2 and 8 in bitField. newBuilder yields a TrackingParamsBuilder through the default
 * instance. zzg serves instances, builders, and the default registered with zzeh.zzV.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class TrackingParams extends zzeh implements zzfn {
  private int bitField;
  private String name;
  private zzdf weights;
  private zzdf defaultWeights;
  private float minScore;
  private float maxScore;
  private float decayRate;
  private float threshold;
  private int maxTracks;
  private String tag;

  /**
   * Defaults are minScore and maxScore both 0.25, decayRate 0.5, threshold 0.85 and maxTracks 1,
   * and both zzdf fields share the zzdf.zzb constant.
   */
  public TrackingParams() {
    zzdf emptyBytes = zzdf.zzb;
    this.tag = "";
    this.weights = emptyBytes;
    this.name = "";
    this.defaultWeights = emptyBytes;
    this.minScore = 0.25f;
    this.maxScore = 0.25f;
    this.decayRate = 0.5f;
    this.threshold = 0.85f;
    this.maxTracks = 1;
  }

  public static TrackingParamsBuilder newBuilder() {
    return (TrackingParamsBuilder) DEFAULT_INSTANCE.zzH();
  }

  public static void setWeights(TrackingParams message, zzdf weights) {
    weights.getClass();
    message.bitField |= 2;
    message.weights = weights;
  }

  public static void setDefaultWeights(TrackingParams message, zzdf defaultWeights) {
    // getClass throws NullPointerException for null before bitField is touched. After both setters
    // run, bitField is 2 | 8 = 10.
    defaultWeights.getClass();
    message.bitField |= 8;
    message.defaultWeights = defaultWeights;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
      TrackingParams defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new TrackingParams();
    } else if (index == 4) {
      return new TrackingParamsBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      TrackingParams instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final TrackingParams DEFAULT_INSTANCE;
  static {
    TrackingParams defaultInstance = new TrackingParams();
    DEFAULT_INSTANCE = defaultInstance;
    zzeh.zzV(TrackingParams.class, defaultInstance);
  }
}
