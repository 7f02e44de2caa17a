/*
 * Defines a message with no fields of its own, shaped like LocalModel. zzg hands zzS a null
 * descriptor array, builds RemoteModel instances and MessageBuilder builders, and returns the
 * default instance registered in the static block.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class RemoteModel extends zzeh implements zzfn {
  // Answers zzeh's operation request; unknown codes give null.
  @Override
  public final Object zzg(int operation, Object other, Object unused) {
    int index = operation - 1;
    if (index == 0) {
      return (byte)1;
    } else if (index == 2) {
      Object[] objects = null;
      RemoteModel defaultInstance = DEFAULT_INSTANCE;
      Object info = zzeh.zzS(defaultInstance, "", objects);
      return info;
    } else if (index == 3) {
      return new RemoteModel();
    } else if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    } else if (index == 5) {
      // Operation 6 returns the default instance itself, not a copy, so every caller shares that
      // one object.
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
    zzeh.zzV(RemoteModel.class, defaultInstance);
  }
}
