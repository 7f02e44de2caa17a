/*
 * Fragment that inflates LoginFormBinding and wires the close and submit clicks to
 * ChangePasswordClickListener with modes 0 and 1. It then starts state collection tied to the view
 * lifecycle.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.profile.HiltBaseFragment
import app.ui.binding.LoginFormBinding2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePasswordFragment : HiltBaseFragment<LoginFormBinding2>() {

    override fun inflate(layoutInflater: LayoutInflater, container: ViewGroup?) = LoginFormBinding2.inflate(layoutInflater, container, false)

    /**
     * viewModels() scopes this view model to the fragment, so the listener and collectors share
     * one instance.
     */
    val viewModel: ChangePasswordViewModel by viewModels()

    override fun setupViews() {
        isCancelable = true

        binding.backButton.setOnClickListener(ChangePasswordClickListener(this, 0))
        binding.submitButton.setOnClickListener(ChangePasswordClickListener(this, 1))

        viewLifecycleOwner.lifecycleScope.launch { LaunchUiStateCollector(this@ChangePasswordFragment).launchCollect() }
    }
}
