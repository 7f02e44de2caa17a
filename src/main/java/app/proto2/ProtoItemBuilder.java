/*
 * Builder over a given default instance, which is passed straight to the zzeb base.
 * DimensionsMessage.newBuilder casts to this type, and DimensionsMessage's zzg case 4 creates one.
 */
package app.proto2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class ProtoItemBuilder extends zzeb implements zzfn {
    public ProtoItemBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
