/*
 * Builder type that hands the given default instance to the zzeb base constructor and adds no
 * behaviour of its own.
 */
package app.proto2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class FormatMessageBuilder extends zzeb implements zzfn {
    public FormatMessageBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
