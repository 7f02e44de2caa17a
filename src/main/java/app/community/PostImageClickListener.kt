/*
 * Action 0 navigates back, and any other value opens the comments sheet for the id in
 * fragment.binding.value. The id is passed as the "postId" argument, which Hilt's viewModels
 * exposes to CommentsViewModel through SavedStateHandle.
 */
package app.community

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment

class PostImageClickListener(
  private val fragment: PostImageFragment,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      0 -> fragment.findNavController().navigateUp()
      else -> {
        val postId = fragment.arguments?.getString("postId").orEmpty()
        // A blank id opens nothing.
        if (postId.isNotBlank()) {
          CommentsBottomSheetFragment().apply {
            arguments = bundleOf("postId" to postId)
          }.show(fragment.childFragmentManager, "CommentsBottomSheet")
        }
      }
    }
  }
}
