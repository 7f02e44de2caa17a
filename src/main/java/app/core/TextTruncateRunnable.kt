/*
 * Cuts a TextView down to two lines ending in a clickable "Show more", in two posted passes. Mode
 * 0 puts in the full text with no line limit and posts mode 1, so the layout mode 1 reads reflects
 * the whole text. Mode 1 leaves short text unchanged, or cuts at the end of the second line, trims
 * the end, and appends a span tied to the shared ref.
 */
package app.core

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import kotlin.jvm.internal.Ref

class TextTruncateRunnable(
    private val textView: TextView,
    private val fullText: String,
    private val ref: Ref.ObjectRef<() -> Unit>,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                textView.maxLines = Int.MAX_VALUE
                textView.text = fullText
                textView.requestLayout()

                textView.post(TextTruncateRunnable(textView, fullText, ref, 1))
            }
            else -> {
                val fullText = fullText

                // Text that fits in two lines is shown whole with no toggle.
                if (textView.getLineCount() <= 2) {
                    textView.maxLines = 2
                    textView.text = fullText
                } else {
                    // The offset in fullText just past the second line, taken from the layout
                    // built after the mode 0 pass.
                    val endIndex = textView.getLayout().getLineEnd(1)

                    // leave room for the "... Show more" suffix on the second line
                    var cutIndex = endIndex - 13
                    // For example, endIndex 80 gives cutIndex 67; a second line ending before
                    // offset 13 is clamped to 0 so substring gets a valid start.
                    if (cutIndex < 0) {
                        cutIndex = 0
                    }
                    var truncated = fullText.substring(0, cutIndex)

                    val trimmed = truncated.subSequence(
                        0, run {
                            var index = truncated.length - 1
                            // Walks back from the end while b1_2.c accepts the character and keeps
                            // everything before that run; if every character is accepted, the
                            // result is empty.
                            while (index >= 0 && truncated[index].isWhitespace()) {
                                index--
                            }
                            index + 1
                        }).toString()
                    truncated = trimmed + "... "

                    val builder = SpannableStringBuilder(truncated)
                    val start = builder.length
                    builder.append("Show more")
                    builder.setSpan(
                        ToggleSpan(ref, textView, 0),
                        start,
                        builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // ToggleSpan mode 0 runs the ref on tap to expand.
                    textView.maxLines = 2
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = builder
                }
            }
        }
    }
}
