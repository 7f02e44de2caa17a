/*
 * Adds gaps around RecyclerView items, and the mode fixed at construction chooses where. Mode 2
 * puts the gap below items, mode 5 splits it across two columns, and any other value puts it to
 * the right.
 */
package app.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int, val mode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            2 -> {
                val pos = parent.getChildAdapterPosition(view)
                // The last item gets no gap: with 4 items, only positions 0–2 get a bottom offset.
                if (pos != -1 && pos < state.itemCount - 1) outRect.bottom = spacing
            }
            5 -> {
                val pos = parent.getChildAdapterPosition(view)
                if (pos != -1) {
                    // With spacing 16, position 3 is column 1 and gets left 8, right 0, top 16.
                    // Position 0 gets right 8 and no top, since the first two positions skip top
                    // spacing.
                    val col = pos % 2
                    outRect.left = if (col == 0) 0 else spacing / 2
                    outRect.right = if (col == 1) 0 else spacing / 2
                    if (pos >= 2) outRect.top = spacing
                }
            }
            else -> {
                val pos = parent.getChildAdapterPosition(view)
                if (pos != -1 && pos < state.itemCount - 1) outRect.right = spacing
            }
        }
    }
}
