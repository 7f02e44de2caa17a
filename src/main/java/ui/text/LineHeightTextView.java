/*
 * Text view that, after any text appearance is applied, also applies a line height taken from that
 * appearance style. This happens only when the theme boolean attribute read by ResourceValues
 * resolves to true, with true as the default. The style's attributes at indices 1 and 2 are tried
 * in order, and the first non-negative pixel size is used. When neither gives a value, the current
 * line height is left unchanged.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.MaterialAttributes;

import app.resources2.StyleableAttrs;

public final class LineHeightTextView extends AppCompatTextView {
    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (MaterialAttributes.resolveBoolean(context, 2130969728, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.attrsZ);
            Context themedContext = getContext();
            int[] indices = {1, 2};
            int lineHeight = -1;
            // Take the first non-negative line height among the appearance attributes
            for (int index : indices) {
                // -1 marks "not found"; once an index yields zero or more, later indices are
                // ignored. Example: index 1 missing gives -1, index 2 gives 24, so line height
                // becomes 24 pixels.
                if (lineHeight >= 0) {
                    break;
                }
                lineHeight = MaterialResources.getDimensionPixelSize(themedContext, appearance, index, -1);
            }
            // The TypedArray is recycled before use of the result, since lineHeight is a plain int
            // already read.
            appearance.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
