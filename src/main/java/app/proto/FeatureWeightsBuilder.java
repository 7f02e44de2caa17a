/*
 * Wraps a FeatureWeights default instance in a zzeb builder, as FeatureWeights.newBuilder and zzg
 * operation 5 create it.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class FeatureWeightsBuilder extends zzeb implements zzfn {
  public FeatureWeightsBuilder(zzeh defaultInstance) {
    super(defaultInstance);
  }
}
