package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class RemoteModel extends m0_2 implements J0_2 {
  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = null;
      RemoteModel defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new RemoteModel();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      RemoteModel instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final RemoteModel DEFAULT_INSTANCE;
  static {
    RemoteModel defaultInstance = new RemoteModel();
    DEFAULT_INSTANCE = defaultInstance;
    m0_2.n(RemoteModel.class, defaultInstance);
  }
}
