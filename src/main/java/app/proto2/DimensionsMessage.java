/*
 * Stores a width and a height as int fields, with static setters that also record in a presence
 * bit mask which of the two has been set. A default instance is registered with zzeh when the
 * class loads. newBuilder derives builders from that instance, and zzg answers zzeh's numbered
 * requests.
 */
package app.proto2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class DimensionsMessage extends zzeh implements zzfn {

    private static final DimensionsMessage DEFAULT_INSTANCE;
    private int width;
    private int height;
    private int presence;
    /**
     * Starts at 2 and changes only in zzg's default branch, which stores 0 for a null argument and
     * 1 otherwise; case 0 returns whatever is stored.
     */
    private byte memoizedInit = 2;

    static {
        zzeh.zzV(DimensionsMessage.class, DEFAULT_INSTANCE = new DimensionsMessage());
    }

    public static ProtoItemBuilder newBuilder() {
        return (ProtoItemBuilder) DEFAULT_INSTANCE.zzH();
    }
    public static void setWidth(DimensionsMessage msg, int width) {
        // Bit 1 marks width and bit 2 marks height, so after both setters presence is 3; the
        // getters below ignore these bits and return 0 for an unset side.
        msg.presence |= 1;
        msg.width = width;
    }
    public static void setHeight(DimensionsMessage msg, int height) {
        msg.presence |= 2;
        msg.height = height;
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object zzg(int method, Object argument, Object unused) {
        // Because the switch is on method - 1, method 1 lands on case 0 and method 6 on case 5;
        // method 2 (case 1) and anything outside 1 to 6 reach the default branch.
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{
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
