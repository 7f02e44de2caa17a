/*
 * Wraps a TrackingParams default instance in a zzeb builder, as TrackingParams.newBuilder and zzg
 * operation 5 create it.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class TrackingParamsBuilder extends zzeb implements zzfn {
  public TrackingParamsBuilder(zzeh defaultInstance) {
    super(defaultInstance);
  }
}
