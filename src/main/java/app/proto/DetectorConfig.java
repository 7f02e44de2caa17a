/*
 * Holds detector settings: a name, zzdf weights, a m1_2 model, result and threshold limits, a
 * thread count, input dimensions and a FeatureWeightsList. Each static setter writes one field and
 * raises that field's bit in bitField. newBuilder derives a DetectorConfigBuilder from the default
 * instance. zzg answers operation requests against that default instance, which the static block
 * creates and registers with zzeh.zzV.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;

public final class DetectorConfig extends zzeh implements zzfn {
  private int bitField;
  private String name;
  private zzdf weights;
  private m1_2 model;
  private int maxResults;
  private float scoreThreshold;
  private float nmsThreshold;
  private int numThreads;
  private int inputWidth;
  private int inputChannels;
  private int inputHeight;
  private FeatureWeightsList featureWeights;

  /**
   * Defaults are maxResults 10, scoreThreshold 0.5, nmsThreshold 0.05, one thread, inputWidth 320,
   * inputChannels 4 and inputHeight 2, and bitField stays 0 until a setter runs.
   */
  public DetectorConfig() {
    zzdf emptyBytes = zzdf.zzb;
    this.name = "";
    this.weights = emptyBytes;
    this.maxResults = 10;
    this.scoreThreshold = 0.5f;
    this.nmsThreshold = 0.05f;
    this.numThreads = 1;
    this.inputWidth = 320;
    this.inputChannels = 4;
    this.inputHeight = 2;
  }

  public static DetectorConfigBuilder newBuilder() {
    // The cast throws ClassCastException unless zzH yields a DetectorConfigBuilder; zzg's
    // operation 5 branch is the code that builds one.
    return (DetectorConfigBuilder) DEFAULT_INSTANCE.zzH();
  }

  public static void setFeatureWeights(DetectorConfig message, FeatureWeightsList featureWeights) {
    message.featureWeights = featureWeights;
    message.bitField |= 32;
  }

  public static void setWeights(DetectorConfig message, zzdf weights) {
    // getClass throws NullPointerException on null before bitField changes, so a null argument
    // leaves the message untouched. If setFeatureWeights has also run, bitField becomes 2 | 32 =
    // 34.
    weights.getClass();
    message.bitField |= 2;
    message.weights = weights;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
      DetectorConfig defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new DetectorConfig();
    } else if (index == 4) {
      return new DetectorConfigBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      DetectorConfig instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final DetectorConfig DEFAULT_INSTANCE;
  static {
    DetectorConfig defaultInstance = new DetectorConfig();
    DEFAULT_INSTANCE = defaultInstance;
    zzeh.zzV(DetectorConfig.class, defaultInstance);
  }
}
