/*
 * Handles avatar upload results. Success shows a confirmation and an error shows its message. Both
 * then reset imageUploadState to null so the handled result is not shown again. Loading and null
 * do nothing.
 */
package app.profile

import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class EditProfileResultCollector(private val fragment: EditProfileFragment) : FlowCollector<Result<*>?> {
    override suspend fun emit(result: Result<*>?) {
        when (result) {
            is SuccessResult -> {
                fragment.showMessage(fragment.getString(R.string.profile_image_updated))
                fragment.viewModel.imageUploadState.value = null
            }
            is ErrorResult -> {
                fragment.showError(result.message)
                fragment.viewModel.imageUploadState.value = null
            }
            Loading, null -> {}
        }
    }
}
