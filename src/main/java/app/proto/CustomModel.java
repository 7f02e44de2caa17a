package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;

public final class CustomModel extends m0_2 implements J0_2 {
  private int bitField;
  private m1_2 model;
  private W_2 weights;
  private int priority;
  private float confidence;
  private boolean enabled;

  public CustomModel() {
    W_2 emptyBytes = W_2.T;
    this.weights = emptyBytes;
    this.priority = 1;
    this.confidence = 0.75f;
    this.enabled = true;
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", "", "", ""};
      CustomModel defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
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
    m0_2.n(CustomModel.class, defaultInstance);
  }
}
