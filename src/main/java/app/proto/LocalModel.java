/*
 * Defines a message with no fields of its own. zzg passes a null descriptor array to zzS, returns
 * new LocalModel instances or MessageBuilder builders, and hands out the default instance the
 * static block registers via zzeh.zzV.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class LocalModel extends zzeh implements zzfn {
  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    // Operation 1 returns byte 1 and operation 4 a fresh LocalModel, while operation 2 gets null.
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = null;
      LocalModel defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new LocalModel();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      LocalModel instance = DEFAULT_INSTANCE;
      return instance;
    } else {
      return null;
    }
  }

  private static final LocalModel DEFAULT_INSTANCE;
  static {
    LocalModel defaultInstance = new LocalModel();
    DEFAULT_INSTANCE = defaultInstance;
    zzeh.zzV(LocalModel.class, defaultInstance);
  }
}
