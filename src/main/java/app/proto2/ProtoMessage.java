package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.R0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class ProtoMessage extends m0_2 implements J0_2 {

    private static final ProtoMessage DEFAULT_INSTANCE;
    private int presence;
    private int kind;
    private W_2 mode;
    private byte memoizedInit = 2;
    private t0_2 segments;
    private String label;

    public ProtoMessage() {
        this.label = "";
        this.mode = W_2.T;
        this.segments = Q0_2.V;
    }

    static {
        m0_2.n(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }

    public static ProtoMessage parseFrom(byte[] bytes, b0_2 extensionRegistry) {
        return (ProtoMessage) m0_2.k(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object r(int method, m0_2 argument) {
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return new R0_2(DEFAULT_INSTANCE,
                        "", new Object[]{
                        "", "", SegmentMessage.class, "", EnumVerifier.KIND_ZERO,
                        "", ""});
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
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

    public final t0_2 getSegments() {
        return this.segments;
    }

}
