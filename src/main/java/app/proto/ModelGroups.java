package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class ModelGroups extends m0_2 implements J0_2 {
  private t0_2 models;
  private t0_2 fallbackModels;

  public ModelGroups() {
    t0_2 empty = Q0_2.V;
    this.models = empty;
    this.fallbackModels = empty;
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", ModelChoice.class, "", ModelChoice.class};
      ModelGroups defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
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
    m0_2.n(ModelGroups.class, defaultInstance);
  }
}
