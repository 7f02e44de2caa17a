/*
 * Holds a repeated list of FeatureWeights messages in one zzeo field. addFeatures swaps in a list
 * from zzd whenever zzc() is false and then appends. newBuilder returns a
 * FeatureWeightsListBuilder through the default instance. zzg passes FeatureWeights.class inside
 * the descriptor array, so zzS receives the element type.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

public final class FeatureWeightsList extends zzeh implements zzfn {
  private zzeo features;

  public FeatureWeightsList() {
    zzeo empty = zzeh.zzP();
    this.features = empty;
  }

  public static FeatureWeightsListBuilder newBuilder() {
    return (FeatureWeightsListBuilder) DEFAULT_INSTANCE.zzH();
  }

  public static void addFeatures(FeatureWeightsList message, FeatureWeights features) {
    zzeo list = message.features;
    if (!list.zzc()) {
      int size = list.size();
      // The capacity given to zzd is 10 when the list is empty and twice the size otherwise, so 3
      // features give 6. The add then targets message.features, the possibly replaced list, not
      // the local one.
      message.features = list.zzd((size == 0 ? 10 : size+size));
    }
    // The features argument is added as given, with no null check here.
    message.features.add(features);
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", FeatureWeights.class};
      FeatureWeightsList defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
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
    zzeh.zzV(FeatureWeightsList.class, defaultInstance);
  }
}
