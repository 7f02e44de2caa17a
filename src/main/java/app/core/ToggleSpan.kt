/*
 * A clickable "Show more" or "Show less" label that runs whatever function the shared ObjectRef
 * holds and draws itself in primary_blue with no underline. The ref is read at click time, not at
 * construction, so its holder may assign it after the spans exist. Mode only changes the exception
 * message, since both branches invoke ref.element.
 */
package app.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.valtanix.myrealme.R
import kotlin.jvm.internal.Ref

class ToggleSpan(
    private val ref: Ref.ObjectRef<() -> Unit>,
    private val textView: TextView,
    private val mode: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                // A null ref.element at click time throws UninitializedPropertyAccessException
                // instead of silently doing nothing.
                val applyExpanded = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property applyExpanded has not been initialized")
                applyExpanded.invoke()
            }
            else -> {
                val applyCollapsed = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property applyCollapsed has not been initialized")
                applyCollapsed.invoke()
            }
        }
    }

    /**
     * Both modes get the same style, which replaces ClickableSpan's default underline and link
     * colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                ds.isUnderlineText = false
                ds.color = textView.context.getColor(R.color.primary_blue)
            }
            else -> {
                ds.isUnderlineText = false
                ds.color = textView.context.getColor(R.color.primary_blue)
            }
        }
    }
}
