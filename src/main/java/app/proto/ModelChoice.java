package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class ModelChoice extends m0_2 implements J0_2 {
  private Object value;
  private int valueCase = 0;

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", LocalModel.class, RemoteModel.class, CustomModel.class};
      ModelChoice defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new ModelChoice();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      ModelChoice instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final ModelChoice DEFAULT_INSTANCE;
  static {
    ModelChoice defaultInstance = new ModelChoice();
    DEFAULT_INSTANCE = defaultInstance;
    m0_2.n(ModelChoice.class, defaultInstance);
  }
}
