package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class FeatureWeightsList extends m0_2 implements J0_2 {
  private t0_2 features;

  public FeatureWeightsList() {
    t0_2 empty = Q0_2.V;
    this.features = empty;
  }

  public static FeatureWeightsListBuilder newBuilder() {
    return (FeatureWeightsListBuilder) DEFAULT_INSTANCE.i();
  }

  public static void addFeatures(FeatureWeightsList message, FeatureWeights features) {
    t0_2 list = message.features;
    if (!list.zzc()) {
      int size = list.size();
      message.features = list.g((size == 0 ? 10 : size+size));
    }
    message.features.add(features);
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", FeatureWeights.class};
      FeatureWeightsList defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new FeatureWeightsList();
    } else if (index == 4) {
      return new FeatureWeightsListBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      FeatureWeightsList instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final FeatureWeightsList DEFAULT_INSTANCE;
  static {
    FeatureWeightsList defaultInstance = new FeatureWeightsList();
    DEFAULT_INSTANCE = defaultInstance;
    m0_2.n(FeatureWeightsList.class, defaultInstance);
  }
}
