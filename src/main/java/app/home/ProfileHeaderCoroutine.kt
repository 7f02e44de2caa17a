/*
 * Fills the home header from a UserProfile. When the email is null or blank, the logged-in line
 * uses a fallback string instead of the formatted email. Both image URLs and a default icon are
 * passed to p5_2.a for the avatar.
 */
package app.home

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.home.ivProfileAvatar
import userdata.UserProfile

internal class ProfileHeaderCoroutine(private val fragment: HomeFragment) {
        fun update(profile: UserProfile) {
            val email = profile.email?.takeIf { value -> value.isNotBlank() }
            val emailText = if (email != null) {
                fragment.getString(R.string.auth_logged_in_as_format, email)
            } else {
                fragment.getString(R.string.auth_logged_in_unknown)
            }
            fragment.binding.emailText.text = emailText
            val imageUrl = profile.imageUrl
            val avatarUrl = profile.avatarUrl
            p5_2.a(fragment.binding.ivProfileAvatar, imageUrl, avatarUrl, R.drawable.ic_account_circle)
            // INVISIBLE rather than GONE keeps the status text's space in the layout when it is
            // hidden.
            fragment.binding.statusText.visibility = if (profile.hasStatus) View.VISIBLE else View.INVISIBLE
        }
    }
