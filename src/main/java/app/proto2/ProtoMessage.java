/*
 * Holds a label, an int kind, a zzdf mode, a zzeo list of segments and a presence mask, and can be
 * parsed from a byte array. parseFrom hands the bytes and the registry to zzeh.zzL together with
 * the default instance registered at class load, then casts the result. zzg serves zzeh's numbered
 * requests. Its message info names SegmentMessage.class and EnumVerifier.KIND_ZERO, whose check
 * accepts 0 to 2.
 */
package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzds;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

public final class ProtoMessage extends zzeh implements zzfn {

    private static final ProtoMessage DEFAULT_INSTANCE;
    private int presence;
    private int kind;
    private zzdf mode;
    private byte memoizedInit = 2;
    private zzeo segments;
    private String label;

    /**
     * Defaults are an empty label, zzdf.zzb as mode and the list from zzeh.zzP(). The default
     * instance gets the same defaults, because the static block builds it with this constructor.
     */
    public ProtoMessage() {
        this.label = "";
        this.mode = zzdf.zzb;
        this.segments = zzeh.zzP();
    }

    static {
        zzeh.zzV(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }

    public static ProtoMessage parseFrom(byte[] bytes, zzds extensionRegistry) throws com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer {
        return (ProtoMessage) zzeh.zzL(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object zzg(int method, Object argument, Object unused) {
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return zzeh.zzS(DEFAULT_INSTANCE,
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

    /**
     * Returns the field itself, so the caller holds the same list object the message stores.
     */
    public final zzeo getSegments() {
        return this.segments;
    }

}
