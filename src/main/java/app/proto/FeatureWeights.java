/*
 * Holds two zzem float lists, weights and scores, plus version, tokenCount, stride and width, with
 * bitField recording which scalar setters ran. Before each append, the add methods swap in
 * list.zzg(capacity) whenever zzc() is false and then call zzh on the field. setTokenCount marks
 * bit 1 and setVersion marks bit 2. zzg serves instances, FeatureWeightsBuilder builders and the
 * default instance registered in the static block.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;

public final class FeatureWeights extends zzeh implements zzfn {
  private zzem weights;
  private int version;
  private zzem scores;
  private int tokenCount;
  private int stride;
  private int width;
  private int bitField;

  /**
   * Both list fields start as the same zzem object from zzeh.zzM, so an in-place change to that
   * object would appear in both.
   */
  public FeatureWeights() {
    zzem empty = zzeh.zzM();
    this.weights = empty;
    this.scores = empty;
  }

  public static FeatureWeightsBuilder newBuilder() {
    return (FeatureWeightsBuilder) DEFAULT_INSTANCE.zzH();
  }

  public static void setVersion(FeatureWeights message, int version) {
    message.bitField |= 2;
    message.version = version;
  }

  public static void addWeights(FeatureWeights message, float weights) {
    zzem list = message.weights;
    if (!list.zzc()) {
      int size = list.size();
      // The new capacity is 10 for an empty list and double the size otherwise, so 6 elements give
      // 12. zzh then runs on the replacement because the field is re-read instead of using the
      // local list.
      message.weights = list.zzg((size == 0 ? 10 : size+size));
    }
    message.weights.zzh(weights);
  }

  public static void addScores(FeatureWeights message, float scores) {
    zzem list = message.scores;
    if (!list.zzc()) {
      int size = list.size();
      message.scores = list.zzg(size == 0 ? 10 : size+size);
    }
    message.scores.zzh(scores);
  }

  public static void setTokenCount(FeatureWeights message, int tokenCount) {
    message.bitField |= 1;
    message.tokenCount = tokenCount;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", "", ""};
      FeatureWeights defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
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
    zzeh.zzV(FeatureWeights.class, defaultInstance);
  }
}
