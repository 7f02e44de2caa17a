/*
 * Action 0 navigates back, action 1 scrolls the message list to the top, and any other value
 * submits the comment.
 */
package app.community

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment

class CommentsClickListener(
  private val fragment: CommentsFragment,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      0 -> fragment.findNavController().navigateUp()
      1 -> fragment.binding.messageList.scrollToPosition(0)
      else -> fragment.submitComment()
    }
  }
}
