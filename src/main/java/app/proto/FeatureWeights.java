package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

public final class FeatureWeights extends m0_2 implements J0_2 {
  private r0_2 weights;
  private int version;
  private r0_2 scores;
  private int tokenCount;
  private int stride;
  private int width;
  private int bitField;

  public FeatureWeights() {
    r0_2 empty = h0_2.V;
    this.weights = empty;
    this.scores = empty;
  }

  public static FeatureWeightsBuilder newBuilder() {
    return (FeatureWeightsBuilder) DEFAULT_INSTANCE.i();
  }

  public static void setVersion(FeatureWeights message, int version) {
    message.bitField |= 2;
    message.version = version;
  }

  public static void addWeights(FeatureWeights message, float weights) {
    r0_2 list = message.weights;
    if (!list.zzc()) {
      int size = list.size();
      message.weights = list.g((size == 0 ? 10 : size+size));
    }
    message.weights.x(weights);
  }

  public static void addScores(FeatureWeights message, float scores) {
    r0_2 list = message.scores;
    if (!list.zzc()) {
      int size = list.size();
      message.scores = list.g(size == 0 ? 10 : size+size);
    }
    message.scores.x(scores);
  }

  public static void setTokenCount(FeatureWeights message, int tokenCount) {
    message.bitField |= 1;
    message.tokenCount = tokenCount;
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", "", ""};
      FeatureWeights defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new FeatureWeights();
    } else if (index == 4) {
      return new FeatureWeightsBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      FeatureWeights instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final FeatureWeights DEFAULT_INSTANCE;
  static {
    FeatureWeights defaultInstance = new FeatureWeights();
    DEFAULT_INSTANCE = defaultInstance;
    m0_2.n(FeatureWeights.class, defaultInstance);
  }
}
