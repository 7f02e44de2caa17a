/*
 * Answers, for each of five fixed verifier kinds, whether an int is an accepted number: kinds 0
 * and 4 accept 0 to 2, kind 1 accepts 0 to 4, and kinds 2 and 3 delegate to h1_2.a and i1_2.a,
 * accepting any nonzero result.
 */
package app.proto2;

import com.google.android.gms.internal.mlkit_vision_barcode.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.i1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class EnumVerifier implements zzel {

    public static final EnumVerifier KIND_ZERO = new EnumVerifier(0);
    public static final EnumVerifier KIND_ONE = new EnumVerifier(1);
    public static final EnumVerifier KIND_TWO = new EnumVerifier(2);
    public static final EnumVerifier KIND_THREE = new EnumVerifier(3);
    public static final EnumVerifier KIND_FOUR = new EnumVerifier(4);
    public final int value;

    public EnumVerifier(int value) {
        this.value = value;
    }

    // Reports whether the number is a known value of the enum this verifier stands for.
    @Override
    public final boolean zza(int number) {
        switch (this.value) {
            case 0:
                return number == 0 || number == 1 || number == 2;
            case 1:
                return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
            case 2:
                return h1_2.a(number) != 0;
            case 3:
                return i1_2.a(number) != 0;
            // KIND_FOUR lands here, and so does any other value passed to the public constructor,
            // such as 7; both accept the same 0 to 2 as KIND_ZERO.
            default:
                return number == 0 || number == 1 || number == 2;
        }
    }
}
