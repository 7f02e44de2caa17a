/*
 * Pushes one RedeemQrUiState snapshot into the fragment's checkout views on each call. It sets the
 * points balance and chooses which layouts show for the input state and the generated-QR state. It
 * also fills the validation text, the points field, the submit button, the loading bar and the
 * last-redemption summary. Once a QR exists, it shows the redeemed points, a countdown, and the
 * token encoded as a bitmap with a centred logo. The image view's tag remembers the token last
 * drawn, so repeated calls for the same token skip re-encoding.
 */
package app.rewards2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import java.util.concurrent.TimeUnit

class RedeemQrRenderer(
    private val uiState: RedeemQrUiState,
    private val fragment: RedeemQrFragment
) {

    fun render() {
        val binding = fragment.binding

        binding.noteText.text =
            fragment.numberFormat.format(uiState.userPoints)

        // Only the input state shows the address layout, and only the generated state shows the
        // payment and footer layouts. Any other state hides all three.
        binding.addressLayout.visibility =
            if (uiState.screenState == QrState.INPUT) View.VISIBLE else View.GONE
        binding.paymentLayout.visibility =
            if (uiState.screenState == QrState.QR_GENERATED) View.VISIBLE else View.GONE
        binding.itemsLayout.visibility =
            if (uiState.screenState == QrState.QR_GENERATED) View.VISIBLE else View.GONE
        // A message other than the two known codes, including null, falls back to the
        // minimum-points text.
        binding.taxText.text =
            when (uiState.validationMessage) {
                "MIN_POINTS" ->
                    fragment.getString(R.string.redeem_points_validation_min, 0)
                "MAX_POINTS" ->
                    fragment.getString(R.string.redeem_points_validation_max)
                else ->
                    fragment.getString(R.string.redeem_points_validation_min, 0)
            }
        binding.taxText.visibility =
            if (uiState.screenState == QrState.INPUT) View.VISIBLE else View.GONE

        // Input
        if (binding.promoInput.text?.toString() != uiState.pointsInput) {
            // The field is rewritten only when its text differs from the state, so the user's
            // caret is left alone while typing. After a rewrite, the caret moves to the end of the
            // new text.
            binding.promoInput.setText(uiState.pointsInput)
            binding.promoInput.setSelection(uiState.pointsInput.length)
        }

        // Buttons
        binding.payButton.isEnabled = uiState.canSubmit()

        // Loading
        binding.loadingBar.visibility =
            if (uiState.isGenerating) View.VISIBLE else View.GONE

        // Redemption summary
        binding.summaryLayout.visibility =
            if (uiState.hasRedemptionHistory && uiState.lastRedemption != null)
                View.VISIBLE
            else
                View.GONE

        // The summary rows are filled whenever a last redemption exists, even if the layout above
        // is hidden.
        uiState.lastRedemption?.let { item ->
            (binding.summary.titleText as TextView).text = item.title
            (binding.summary.subtitleText as TextView).text = item.subtitle
            (binding.summary.dateText as TextView).text = item.date
            (binding.summary.pointsText as TextView).text = item.points
        }

        // QR Generated
        if (uiState.screenState == QrState.QR_GENERATED) {

            binding.totalText.text =
                fragment.numberFormat.format(uiState.redeemedPoints)

            // For example, remainingMillis 125000 gives 2 minutes and 125 % 60 = 5 seconds.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(uiState.remainingMillis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(uiState.remainingMillis) % 60

            binding.shippingText.text =
                fragment.getString(
                    R.string.redeem_points_expires_in,
                    minutes,
                    seconds
                )

            // A null token ends render here, leaving the image and its tag as they were.
            val token = uiState.qrToken ?: return

            // This uses an equality check against the stored tag, so countdown re-renders for the
            // same token reuse the drawn image.
            if (binding.cardIcon.tag != token) {

                // This can be null, and then the plain QR is shown without a logo.
                val logo = BitmapFactory.decodeResource(
                    fragment.requireContext().resources,
                    R.drawable.ic_user_icon
                )

                val hints = mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                    EncodeHintType.MARGIN to 1
                )

                val matrix = QRCodeWriter()
                    .encode(token, BarcodeFormat.QR_CODE, 0, 0, hints)

                val width = matrix.width
                val height = matrix.height
                val pixels = IntArray(width * height)

                // Pixels are row-major: with width 25, module (3, 2) lands at index 2 * 25 + 3 =
                // 53.
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] =
                            if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }

                var bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

                if (logo != null) {

                    // The logo is drawn onto a mutable ARGB copy of the QR bitmap.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(bitmap)

                    // For a 200-pixel QR, the logo is 44 pixels and sits at (78, 78). Its white
                    // pad extends 44 * 0.12 = 5.28 pixels on each side, from 72.72 to 127.28.
                    val logoSize = (bitmap.width * 0.22f).toInt()
                    val scaledLogo =
                        Bitmap.createScaledBitmap(logo, logoSize, logoSize, true)

                    val logoX = (bitmap.width - logoSize) / 2f
                    val logoY = (bitmap.height - logoSize) / 2f

                    // White padding
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.WHITE
                    }

                    val padding = logoSize * 0.12f

                    canvas.drawRoundRect(
                        logoX - padding,
                        logoY - padding,
                        logoX + logoSize + padding,
                        logoY + logoSize + padding,
                        8f,
                        8f,
                        paint
                    )

                    canvas.drawBitmap(scaledLogo, logoX, logoY, null)
                }

                binding.cardIcon.setImageBitmap(bitmap)
                binding.cardIcon.tag = token
            }

        } else {
            // Clearing the tag outside the generated state makes the next token draw fresh, even
            // if it matches the old one.
            binding.cardIcon.tag = null
        }
    }
}
