/*
 * Shows one post's author, avatar and text from fragment arguments above a comment list, and lets
 * the user add comments through an input bar. The list state comes from a CommentsViewModel shared
 * with the grandparent fragment, and observeState hands that state to a CommentsStateCollector
 * bound to this fragment. Scrolling and submitting are passed to the same view model, and the
 * input bar's bottom padding follows the system bars and the keyboard.
 */
package com.valtanix.myrealme.ui.dashboard.community

import app.ui.binding.ProfileBinding
import F3.collectState
import app.community.BaseCommentsFragment
import app.community.CommentsStateCollector
import app.community.CommentsViewModel
import app.community.ScrollListener
import app.feed.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.timeAgo
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommentsFragment : BaseCommentsFragment<ProfileBinding>() {

    /**
     * Scoped to this fragment, so its SavedStateHandle holds this screen's "postId" argument.
     */
    val viewModel by viewModels<CommentsViewModel>(
        { this },
    )

    var selectedIndex: Int? = null

    val commentAdapter = MultiTypeAdapter()

    private val navController by lazy { findNavController() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProfileBinding.inflate(inflater, container, false)

    override fun setupViews(): Unit = with(binding) {
        val authorName = arguments?.getString("authorName").orEmpty()
        val authorAvatar = arguments?.getString("authorAvatar")
        val content = arguments?.getString("content").orEmpty()
        val createdAt = arguments?.getString("createdAt")

        // A blank author name falls back to a string resource instead of leaving the label empty.
        nameView.text = authorName.ifBlank { getString(2132017675) }
        // The time field shows the content argument, and only when that is blank does it use
        // createdAt passed through timeAgo.
        bioView.text = content
            .ifBlank { createdAt.timeAgo().ifBlank { "" } }

        binding.photoView.apply {
            // Letter Avatar Logic
            val rawAvatarUrl = authorAvatar?.trim().orEmpty()
            val shouldShowLetterAvatar = rawAvatarUrl.isBlank()

            if (shouldShowLetterAvatar) {
                binding.photoView.visibility = View.GONE
                binding.emailView.visibility = View.VISIBLE

                // Initials: a blank name gives "?", a single word gives its first two letters
                // ("alice" gives "AL"), and several words give the first letters of the first and
                // last ("Jane van Doe" gives "JD").
                binding.emailView.text = authorName
                    .trim()
                    .split(Regex("\\s+"))
                    .filter { it.isNotBlank() }
                    .let { parts ->
                        when {
                            parts.isEmpty() -> "?"
                            parts.size == 1 -> parts[0].take(2).uppercase()
                            else -> "${parts.first().first()}${parts.last().first()}".uppercase()
                        }
                    }
            } else {
                binding.photoView.visibility = View.VISIBLE
                binding.emailView.visibility = View.GONE
                p5_2.c(photoView, rawAvatarUrl, 2131231111)
            }
        }

        // Apply insets dynamically via listener to avoid PaddingBottom overwriting
        setupInsetsListener(binding.rootView, binding.inputBar)

        backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        titleView.setOnClickListener {
            navController.navigateUp()
        }

        // Clearing itemAnimator applies item changes without animation, and every scroll event in
        // either direction is reported to the view model.
        messageList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentAdapter
            itemAnimator = null
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        ScrollListener(0, this@CommentsFragment).onScrolled(recyclerView, dx, dy)
                    }
                },
            )
        }

        sendButton.setOnClickListener {
            submitComment()
        }

        messageInput.setOnEditorActionListener { _, _, _ ->
            submitComment()
            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs after the submit.
            false
        }
    }

    // The bottom padding of the input bar grows with the system bars and the keyboard
    private fun setupInsetsListener(container: View, paddedView: View) {
        // Read once before any insets arrive, so each dispatch sets padding from this base instead
        // of adding to the last result; for example, 16 + 48 for the bars + 300 for the keyboard
        // gives 364 px.
        val initialPadding = paddedView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            paddedView.setPadding(
                paddedView.paddingLeft,
                paddedView.paddingTop,
                paddedView.paddingRight,
                initialPadding + systemBars.bottom + ime.bottom
            )
            insets
        }
        // Asks for a fresh insets pass so the listener runs even if insets were dispatched before
        // it was attached.
        ViewCompat.requestApplyInsets(container)
    }

    override fun observeState() {
        viewModel.apply {
            collectState(this.state, CommentsStateCollector(this@CommentsFragment))
        }
    }

    fun submitComment() {
        val text = binding.messageInput.text?.toString().orEmpty()
        // Whitespace-only input is dropped, and the field is cleared only after the text has been
        // handed to the view model.
        if (text.isBlank()) return
        viewModel.addComment(text)
        binding.messageInput.text?.clear()
    }

    override fun onDestroyView() {
        binding.messageList.adapter = null
        super.onDestroyView()
    }
}
