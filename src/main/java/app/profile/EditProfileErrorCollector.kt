/*
 * Handles profile save results. Success shows a saved message and pops the back stack, the
 * same call that type 0 of EditProfileClickListener makes. An error shows its message. Both reset
 * updateState to null so each result is handled once, and Loading and null are ignored.
 */
package app.profile

import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class EditProfileErrorCollector(private val fragment: EditProfileFragment) : FlowCollector<Result<*>?> {
    override suspend fun emit(result: Result<*>?) {
        when (result) {
            is SuccessResult -> {
                fragment.showMessage(fragment.getString(R.string.profile_saved))
                fragment.findNavController().popBackStack()
                fragment.viewModel.updateState.value = null
            }
            is ErrorResult -> {
                fragment.showError(result.message)
                fragment.viewModel.updateState.value = null
            }
            Loading, null -> {}
        }
    }
}
