/*
 * Shows one full-screen image whose URL and author name come from fragment arguments, with a
 * progress bar that stays up until the callback given to p5_2.c hides it. The root padding follows
 * the system bars. Two controls leave the screen, one by popping the parent back stack and one
 * through the NavController.
 */
package com.valtanix.myrealme.ui.dashboard.community

import B3.PostImageBinding
import app.community.BasePostImageFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostImageFragment : BasePostImageFragment<PostImageBinding>() {

    private val navController by lazy { findNavController() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PostImageBinding.inflate(inflater, container, false)

    override fun setupViews(): Unit = with(binding) {
        // The base padding is read once, so repeated inset dispatches replace the system-bar space
        // instead of stacking it; for example, a base of 0 plus bars of 48 gives 48 on every pass.
        val initialPadding = rootLayout.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                initialPadding + systemBars.bottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(rootLayout)

        closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        titleText.text = arguments?.getString("authorName").orEmpty()
            .ifBlank { getString(2132017266) }
        tvAction.setOnClickListener {
            navController.navigateUp()
        }

        val imageUrl = arguments?.getString("imageUrl").orEmpty()
        // With a blank URL the bar never shows; otherwise it stays visible until the lambda passed
        // to p5_2.c runs.
        progressBar.isVisible = imageUrl.isNotBlank()
        p5_2.c(imageView, imageUrl, 2131230906) {
            progressBar.isVisible = false
        }
    }
}
