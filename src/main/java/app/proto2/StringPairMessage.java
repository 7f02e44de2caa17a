/*
 * Holds a name string and a value string with a presence mask, exposed through getters and a
 * shared default instance. The default instance is created and registered with zzeh in the static
 * block. zzg serves zzeh's numbered requests, giving a MessageBuilder for builders and the stored
 * init byte for case 0.
 */
package app.proto2;

import app.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

public final class StringPairMessage extends zzeh implements zzfn {

    private static final StringPairMessage DEFAULT_INSTANCE;
    private int presence;
    private String value;
    private byte memoizedInit = 2;
    private String name;

    /**
     * Empty-string defaults keep getName and getValue from returning null on an instance that has
     * not been filled.
     */
    public StringPairMessage() {
        this.name = "";
        this.value = "";
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        zzeh.zzV(StringPairMessage.class, DEFAULT_INSTANCE = new StringPairMessage());
    }

    // Generated-message dispatch: 0 init state, 2 message info, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object zzg(int method, Object argument, Object unused) {
        switch (method - 1) {
            case 0: {
                return this.memoizedInit;
            }
            case 2: {
                return zzeh.zzS(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            }
            case 3: {
                return new StringPairMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Records the outcome passed in, 0 when the argument is null and 1 otherwise,
                // replacing the starting value 2 that case 0 reports before this branch runs.
                this.memoizedInit = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
