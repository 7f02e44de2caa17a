/*
 * The FragmentCallback handlers of other screens (country picker dialog, notifications, polls,
 * products, rewards, stores, community, QR scanner), set apart while those screens or
 * their members are missing; this file stays out of the build.
 */
package app.auth.listeners

import com.google.android.gms.internal.mlkit_vision_barcode.B5_2
import app.di2.A3_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.messaging.EventTarget
import app.messaging.LuckyDrawTarget
import app.messaging.PollTarget
import app.messaging.ProductTarget
import app.notifications.NotificationItem
import app.polls.PollOptionItem
import app.polls.adapter.PollOptionsAdapter
import com.google.mlkit.vision.barcode.common.Barcode
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import app.di2.O2_2
import kotlinx.coroutines.flow.update
import org.json.JSONObject

fun CountryPickerDialog.onCountryClicked(country: CountryDialCode) {
    // The listener, if one is set, receives the country before the dialog closes; with no listener
    // the dialog still closes.
    countryListener?.invoke(country)
    dismiss()
}

fun PostImageFragment.onImageLoaded(success: Boolean) {
    binding.progressImage.visibility = View.GONE

}

fun PollOptionsAdapter.onVoteOptionClicked(option: PollOptionItem) {
    // An empty or whitespace-only poll id drops the click.
    if (!pollId.isBlank()) {
        onVote(pollId, option.id)
    }
}

fun QrScannerActivity.onBarcodesDetected(barcodes: List<Barcode>) {
    // The first barcode with a non-null raw value is used, after trimming; if there is none, the
    // text is empty and no id is produced.
    val rawValue = barcodes.firstNotNullOfOrNull { it.rawValue }?.trim()
    val scanned = rawValue ?: ""
    // Promoter id from the URL query or last path segment, then from a JSON payload, else the raw text
    val promoterId: String? = if (scanned.isNotEmpty()) {
        val uri = runCatching { Uri.parse(scanned) }.getOrNull()
        val fromUri: String? = if (uri != null) {
            val queryParameter = uri.getQueryParameter("promoter_id")
                ?: uri.getQueryParameter("promoterId")
                ?: uri.getQueryParameter("id")
            if (queryParameter != null && !queryParameter.isBlank()) {
                queryParameter.trim()
            } else {
                val scheme = uri.scheme
                // A path segment is used only when there is a scheme. Plain text such as "ABC123"
                // has none, so it skips this branch and is later returned unchanged as the id.
                if (scheme != null && !scheme.isBlank()) {
                    val lastPathSegment = uri.lastPathSegment
                    if (lastPathSegment != null && !lastPathSegment.isBlank()) {
                        uri.lastPathSegment?.trim()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
        fromUri
            ?: (if (scanned.startsWith("{")) {
                runCatching {
                    val json = JSONObject(scanned)
                    json.optString("promoter_id").takeIf { !it.isBlank() }
                        ?: json.optString("promoterId").takeIf { !it.isBlank() }
                        ?: json.optString("id").takeIf { !it.isBlank() }
                }.getOrNull()
            } else {
                null
            })
            ?: scanned
    } else {
        null
    }
    if (promoterId != null && !promoterId.isBlank()) {
        // The flag can flip from false to true only once, so only the first usable detection sets
        // the result and finishes; later barcode callbacks are ignored.
        if (scanHandled.compareAndSet(false, true)) {
            // The caller receives the id under "extra_promoter_id" with RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_promoter_id", promoterId))
            finish()
        }
    }
}
