package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class FeatureWeightsBuilder extends i0_2 implements J0_2 {
  public FeatureWeightsBuilder(m0_2 defaultInstance) {
    super(defaultInstance);
  }
}
