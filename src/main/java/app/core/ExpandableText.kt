/*
 * A long description shown collapsed with a "Show more" link, or in full with "Show less"; the
 * link runs the given function, which shows the other form.
 */
package app.core

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import kotlin.jvm.internal.Ref

private const val COLLAPSED_LENGTH = 150

fun showCollapsedText(textView: TextView, fullText: String, onExpand: () -> Unit) =
    showWithToggle(textView, fullText.take(COLLAPSED_LENGTH), fullText.length > COLLAPSED_LENGTH, "… Show more", onExpand, 0)

fun showExpandedText(textView: TextView, fullText: String, onCollapse: () -> Unit) =
    showWithToggle(textView, fullText, fullText.length > COLLAPSED_LENGTH, " Show less", onCollapse, 1)

private fun showWithToggle(textView: TextView, shown: String, toggles: Boolean, label: String, action: () -> Unit, mode: Int) {
    if (!toggles) {
        textView.text = shown
        return
    }
    val ref = Ref.ObjectRef<() -> Unit>().apply { element = action }
    textView.text = SpannableString(shown + label).apply { setSpan(ToggleSpan(ref, textView, mode), shown.length, length, 0) }
    textView.movementMethod = LinkMovementMethod.getInstance()
}
