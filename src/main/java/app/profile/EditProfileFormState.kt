/*
 * Edit-profile form values as plain strings, plus avatar sources and loading flags; every field
 * has a default, so an empty state needs no arguments.
 */
package app.profile

data class EditProfileFormState(
    val firstName: String = "",
    val lastName: String = "",
    val job: String = "",
    val phoneNumber: String = "",
    val address: String = "",
    val city: String = "",
    val country: String = "",
    val gender: String = "",
    val age: String = "",
    val avatarUrl: String? = null,
    val localAvatarPath: String? = null,
    val isUploadingAvatar: Boolean = false,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false
)
