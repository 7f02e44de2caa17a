/*
 * Handles both buttons of the change-password screen, chosen by the mode the fragment passes in.
 * Mode 0 dismisses the screen, and any other value validates the three inputs. When the inputs
 * pass, it starts SubmitPasswordChange in the view model's scope.
 */
package app.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChangePasswordClickListener(private val owner: app.profile.ChangePasswordFragment,
                                  private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // 0: close button, otherwise: submit button
            0 -> owner.dismiss()
            else -> {
                // Old errors are cleared first, so only problems found in this click stay visible.
                owner.binding.emailLayout.error = null
                owner.binding.passwordLayout.error = null
                owner.binding.confirmLayout.error = null

                val current = owner.binding.emailInput.text?.toString().orEmpty()
                val new = owner.binding.passwordInput.text?.toString().orEmpty()
                val confirm = owner.binding.confirmInput.text?.toString().orEmpty()

                // Every field is checked instead of stopping at the first blank one, so all empty
                // fields get their error at once.
                var isInvalid = false

                if (current.isBlank()) {
                    owner.binding.emailLayout.error = owner.getString(2132017626)
                    isInvalid = true
                }
                if (new.isBlank()) {
                    owner.binding.passwordLayout.error = owner.getString(2132017626)
                    isInvalid = true
                }
                if (confirm.isBlank()) {
                    owner.binding.confirmLayout.error = owner.getString(2132017626)
                    isInvalid = true
                }

                if (!isInvalid) {
                    // Runs only when all three fields are non-blank; for example, new "abc" with
                    // confirm "abd" sets the confirm error and returns without submitting.
                    if (new != confirm) {
                        owner.binding.confirmLayout.error = owner.getString(2132017630)
                        return
                    }
                    val viewModel = owner.viewModel
                    viewModel.viewModelScope.launch { SubmitPasswordChange(viewModel, current, new).submit() }
                }
            }
        }
    }
}
