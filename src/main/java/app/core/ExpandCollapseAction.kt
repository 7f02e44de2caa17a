/*
 * A Function0 kept in the shared ref and run by ToggleSpan clicks, switching a TextView between
 * its collapsed and expanded forms of fullText.
 */
package app.core

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import kotlin.jvm.internal.Ref

// mode 0 re-measures and collapses the text, any other mode shows the full text with "Show less"
class ExpandCollapseAction(
    private val textView: TextView,
    private val fullText: String,
    private val ref: Ref.ObjectRef<() -> Unit>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Posted instead of run directly, so the reset and re-measure start after the
                // current click has been handled.
                textView.post(TextTruncateRunnable(textView, fullText, ref, 0))
            }
            else -> {
                val builder = SpannableStringBuilder(fullText)
                builder.append(" ")
                // The span covers only the label, e.g. a 40-character fullText gives a span from
                // 41 to 50.
                val start = builder.length
                builder.append("Show less")
                builder.setSpan(
                    ToggleSpan(ref, textView, 1),
                    start,
                    builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Lifting the line limit shows every line, and LinkMovementMethod lets the mode 1
                // span receive taps and call the ref to collapse.
                textView.maxLines = Int.MAX_VALUE
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = builder
            }
        }
    }
}
