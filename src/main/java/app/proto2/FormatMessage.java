/*
 * Holds a label, a value, an int kind, a flag and a presence mask, with getters for the two
 * strings and for a decoded kind. A default instance is registered with zzeh at class load. zzg
 * serves zzeh's numbered requests and hands out MessageBuilder for builder requests. Its message
 * info passes EnumVerifier.KIND_ONE, which accepts 0 to 4.
 */
package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class FormatMessage extends zzeh implements zzfn {

    private static final FormatMessage DEFAULT_INSTANCE;
    private int presence;
    private int kind;
    private String value;
    private String label;
    private byte memoizedInit = 2;
    private boolean enabled;

    /**
     * Starting both strings empty means a freshly built instance returns empty strings rather than
     * null from getLabel and getValue.
     */
    public FormatMessage() {
        this.label = "";
        this.value = "";
    }

    public static FormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        zzeh.zzV(FormatMessage.class, DEFAULT_INSTANCE = new FormatMessage());
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object zzg(int method, Object argument, Object unused) {
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", ""
                        , EnumVerifier.KIND_ONE, "", ""});
            }
            case 3: {
                return new FormatMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                this.memoizedInit = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    // Maps the stored value 0..4 to 1..5; anything else maps to 1.
    public final int getKind() {
        int mapped = this.kind;
        // For example, a stored 3 becomes 4. A stored 9 falls through every test to 0, and the
        // next line turns that into 1, the same result as a stored 0.
        mapped = mapped != 0 ? (mapped != 1 ? (mapped != 2 ? (mapped != 3 ? (mapped != 4 ? 0 : 5) : 4) : 3) : 2) : 1;
        return mapped == 0 ? 1 : mapped;
    }
}
