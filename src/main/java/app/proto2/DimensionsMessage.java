package app.proto2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;

public final class DimensionsMessage extends m0_2 implements J0_2 {

    private static final DimensionsMessage DEFAULT_INSTANCE;
    private int width;
    private int height;
    private int presence;
    private byte memoizedInit = 2;

    static {
        m0_2.n(DimensionsMessage.class, DEFAULT_INSTANCE = new DimensionsMessage());
    }

    public static ProtoItemBuilder newBuilder() {
        return (ProtoItemBuilder) DEFAULT_INSTANCE.i();
    }
    public static void setWidth(DimensionsMessage msg, int width) {
        msg.presence |= 1;
        msg.width = width;
    }
    public static void setHeight(DimensionsMessage msg, int height) {
        msg.presence |= 2;
        msg.height = height;
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object r(int method, m0_2 argument) {
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return new R0_2(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", ""});
            }
            case 3: {
                return new DimensionsMessage();
            }
            case 4: {
                return new ProtoItemBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedInit = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
