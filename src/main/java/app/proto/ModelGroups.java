/*
 * Holds two repeated lists, models and fallbackModels, whose descriptor array pairs each one with
 * ModelChoice.class for zzS. zzg serves new instances, MessageBuilder builders, and the default
 * instance the static block registers through zzeh.zzV.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

public final class ModelGroups extends zzeh implements zzfn {
  private zzeo models;
  private zzeo fallbackModels;

  public ModelGroups() {
    // After construction, models and fallbackModels point at the same zzeo object from zzeh.zzP.
    // Any in-place change to that object therefore affects both lists until one field is
    // reassigned.
    zzeo empty = zzeh.zzP();
    this.models = empty;
    this.fallbackModels = empty;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", ModelChoice.class, "", ModelChoice.class};
      ModelGroups defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new ModelGroups();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      ModelGroups instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final ModelGroups DEFAULT_INSTANCE;
  static {
    ModelGroups defaultInstance = new ModelGroups();
    DEFAULT_INSTANCE = defaultInstance;
    zzeh.zzV(ModelGroups.class, defaultInstance);
  }
}
