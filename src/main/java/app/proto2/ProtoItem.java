package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class ProtoItem extends m0_2 implements J0_2 {

    private static final ProtoItem DEFAULT_INSTANCE;
    private int presence;
    private int count;
    private W_2 mode;

    public ProtoItem() {
        this.mode = W_2.T;
    }

    static {
        m0_2.n(ProtoItem.class, DEFAULT_INSTANCE = new ProtoItem());
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object r(int method, m0_2 argument) {
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return new R0_2(DEFAULT_INSTANCE,
                        "", new Object[]{
                        "", "", ""});
            }
            case 3: {
                return new ProtoItem();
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
