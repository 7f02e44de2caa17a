package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class TrackingParams extends m0_2 implements J0_2 {
  private int bitField;
  private String name;
  private W_2 weights;
  private W_2 defaultWeights;
  private float minScore;
  private float maxScore;
  private float decayRate;
  private float threshold;
  private int maxTracks;
  private String tag;

  public TrackingParams() {
    W_2 emptyBytes = W_2.T;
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
    return (TrackingParamsBuilder) DEFAULT_INSTANCE.i();
  }

  public static void setWeights(TrackingParams message, W_2 weights) {
    weights.getClass();
    message.bitField |= 2;
    message.weights = weights;
  }

  public static void setDefaultWeights(TrackingParams message, W_2 defaultWeights) {
    defaultWeights.getClass();
    message.bitField |= 8;
    message.defaultWeights = defaultWeights;
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
      TrackingParams defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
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
    m0_2.n(TrackingParams.class, defaultInstance);
  }
}
