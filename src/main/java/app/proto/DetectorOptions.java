/*
 * Groups a DetectorConfig, TrackingParams and ModelGroups into one zzeh message. setOptions and
 * setSettings store a reference and mark bit 1 or bit 2 in bitField. newBuilder obtains a
 * DetectorOptionsBuilder through the default instance. zzg serves new instances, builders, and the
 * default that the static block registers with zzeh.zzV.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class DetectorOptions extends zzeh implements zzfn {
  private int bitField;
  private DetectorConfig options;
  private TrackingParams settings;
  private ModelGroups groups;

  public static DetectorOptionsBuilder newBuilder() {
    return (DetectorOptionsBuilder) DEFAULT_INSTANCE.zzH();
  }

  public static void setOptions(DetectorOptions message, DetectorConfig options) {
    // Stores the reference as given, with no check on null; after both setOptions and setSettings,
    // bitField is 1 | 2 = 3.
    message.options = options;
    message.bitField |= 1;
  }

  public static void setSettings(DetectorOptions message, TrackingParams settings) {
    message.settings = settings;
    message.bitField |= 2;
  }

  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    // Operation 5 returns a DetectorOptionsBuilder over DEFAULT_INSTANCE, while operation 2 and
    // codes above 6 return null.
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = new Object[]{"", "", "", ""};
      DetectorOptions defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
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
    zzeh.zzV(DetectorOptions.class, defaultInstance);
  }
}
