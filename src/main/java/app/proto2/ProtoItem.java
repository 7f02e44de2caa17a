/*
 * Message type holding a count, a zzdf mode defaulted to zzdf.zzb and a presence mask, with no
 * accessors of its own. Its default instance is registered with zzeh at class load. zzg serves
 * zzeh's numbered requests and gives a MessageBuilder for builder requests.
 */
package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class ProtoItem extends zzeh implements zzfn {

    private static final ProtoItem DEFAULT_INSTANCE;
    private int presence;
    private int count;
    private zzdf mode;

    public ProtoItem() {
        this.mode = zzdf.zzb;
    }

    static {
        zzeh.zzV(ProtoItem.class, DEFAULT_INSTANCE = new ProtoItem());
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object zzg(int method, Object argument, Object unused) {
        switch (method - 1) {
            case 0: {
                // Unlike the messages that keep a memoized byte, this class always answers 1 for
                // case 0, and its default branch records nothing.
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return zzeh.zzS(DEFAULT_INSTANCE,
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
