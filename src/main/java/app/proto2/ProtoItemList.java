package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class ProtoItemList extends m0_2 implements J0_2 {

    private static final ProtoItemList DEFAULT_INSTANCE;
    private t0_2 items;

    static {
        m0_2.n(ProtoItemList.class, DEFAULT_INSTANCE = new ProtoItemList());
    }

    public ProtoItemList() {
        this.items = Q0_2.V;
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object r(int method, m0_2 argument) {
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return new R0_2(
                        DEFAULT_INSTANCE, "", new Object[]{
                        "", ProtoItem.class});
            }
            case 3: {
                return new ProtoItemList();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
