package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class DetectorOptions extends m0_2 implements J0_2 {
  private int bitField;
  private DetectorConfig options;
  private TrackingParams settings;
  private ModelGroups groups;

  public static DetectorOptionsBuilder newBuilder() {
    return (DetectorOptionsBuilder) DEFAULT_INSTANCE.i();
  }

  public static void setOptions(DetectorOptions message, DetectorConfig options) {
    message.options = options;
    message.bitField |= 1;
  }

  public static void setSettings(DetectorOptions message, TrackingParams settings) {
    message.settings = settings;
    message.bitField |= 2;
  }

  // Answers m0_2's operation request; unknown codes give null.
  @Override
  public final Object r(int operation, m0_2 other) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", ""};
      DetectorOptions defaultInstance = DEFAULT_INSTANCE;
      R0_2 info = new R0_2(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new DetectorOptions();
    } else if (index == 4) {
      return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      DetectorOptions instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final DetectorOptions DEFAULT_INSTANCE;

  static {
    DetectorOptions defaultInstance = new DetectorOptions();
    DEFAULT_INSTANCE = defaultInstance;
    m0_2.n(DetectorOptions.class, defaultInstance);
  }
}
