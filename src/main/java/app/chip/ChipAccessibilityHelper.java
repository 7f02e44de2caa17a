/*
 * Presents a chip to accessibility services as virtual views of the b_2 superclass: l reports
 * which ids exist and o fills the node for a given id. Id 1 gets its own description, chip bounds
 * and the h_2.e action. Every other id gets an empty description and the Chip.s0 bounds.
 */
package app.chip;

import Y.h_2;
import Y.k_2;
import b0.b_2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.chip.d_2;

public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    /**
     * host is handed to b_2, while chip is kept for the lookups in l and o.
     */
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override // b0.b_2
    public final void l(ArrayList list) {
        // Id 0 is added first and unconditionally, so the reported list is never empty.
        list.add(0);
        Rect rect = Chip.s0;
        Chip chip = this.chip;
        if (chip.d()) {
            d_2 drawable = chip.W;
            // Id 1 is listed only when chip.d() holds, W is non-null with D0 set, and c0 is
            // non-null.
            if ((drawable != null && drawable.D0) && chip.c0 != null) {
                list.add(1);
            }
        }
    }

    @Override // b0.b_2
    public final void o(int virtualViewId, k_2 nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.s0);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            // format string resource that takes the chip's text
            int descriptionFormatRes = 2132017529;
            Object[] formatArgs = new Object[1];
            // Null or empty text becomes "", so the format argument is never null; the formatted
            // result is then trimmed.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            formatArgs[0] = text;
            accessibilityNodeInfo.setContentDescription(context.getString(descriptionFormatRes, formatArgs).trim());
        }
        // Id 1 takes its bounds from Chip.b(chip) rather than the shared Chip.s0 used for other
        // ids.
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
        nodeInfo.b(h_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
