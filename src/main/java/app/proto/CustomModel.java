/*
 * Holds a zzeh message with a bit field, a m1_2 model, zzdf weights, a priority, a confidence and
 * an enabled flag. The static block builds the shared default instance and registers it through
 * zzeh.zzV before any call can reach zzg. zzg then returns that instance, new empty instances,
 * MessageBuilder builders, or what zzS gives for the descriptor array.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;

public final class CustomModel extends zzeh implements zzfn {
  private int bitField;
  private m1_2 model;
  private zzdf weights;
  private int priority;
  private float confidence;
  private boolean enabled;

  /**
   * Starts with bitField 0, weights set to the shared zzdf.zzb constant, priority 1, confidence
   * 0.75 and enabled true, while model stays null.
   */
  public CustomModel() {
    zzdf emptyBytes = zzdf.zzb;
    this.weights = emptyBytes;
    this.priority = 1;
    this.confidence = 0.75f;
    this.enabled = true;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    // Operation codes are shifted down by one, so operation 5 gives index 4 and a new
    // MessageBuilder, while operation 2 gives index 1 and falls through to null.
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", ""};
      CustomModel defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new CustomModel();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      CustomModel instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final CustomModel DEFAULT_INSTANCE;
  static {
    CustomModel defaultInstance = new CustomModel();
    DEFAULT_INSTANCE = defaultInstance;
    zzeh.zzV(CustomModel.class, defaultInstance);
  }
}
