/*
 * Handles clicks on the store detail screen, with kind choosing the action: 0 navigates up, 1
 * opens the dialer with the store's phone, and any other value opens a map intent at the store's
 * coordinates.
 */
package app.storelist

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment as NavHelper
import com.valtanix.myrealme.ui.dashboard.store.StoreDetailFragment

class StoreDetailClickListener(
    val fragment: StoreDetailFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHelper.findNavController(fragment).navigateUp()

            1 -> {
                // Keeps only digits and '+', so "+1 (555) 010-2000" becomes "+15550102000"; if
                // nothing remains, no dial intent is sent.
                val phone = fragment.store.phone.filter { it.isDigit() || it == '+' }
                if (phone.isNotBlank()) {
                    fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }

            else -> {
                val s = fragment.store
                // A store at exactly 0.0, 0.0 counts as having no position, and the click does
                // nothing.
                if (s.latitude != 0.0 || s.longitude != 0.0) {
                    // The name is URI-encoded so spaces or brackets in it stay inside the label of
                    // the geo query.
                    val gmapsUri = Uri.parse(
                        "geo:${s.latitude},${s.longitude}?q=${s.latitude},${s.longitude}(${Uri.encode(s.name)})"
                    )
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, gmapsUri))
                }
            }
        }
    }
}
