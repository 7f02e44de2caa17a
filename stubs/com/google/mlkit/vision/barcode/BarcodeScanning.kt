/*
 * STAND-IN for ML Kit's BarcodeScanning entry point (test class path only). ML Kit's barcode
 * detector runs native code that cannot load on the JVM, so getClient hands back a BarcodeScanner
 * that gives each frame's luminance to ZXing's QR reader on a worker thread and answers with ML
 * Kit's own Barcode objects through a Play services Task, as the real client does. It reads QR
 * codes only (the format the app asks for); other formats in the options are not decoded.
 */
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/**
 * Each InputImage goes to ZXing's QR reader on one daemon worker thread, so one scanner's frames
 * are decoded in turn. Each hit is wrapped in an ML Kit Barcode through QrSource, and close stops
 * that worker.
 */
class BarcodeScanning {
    companion object {
        @JvmStatic
        fun getClient(): BarcodeScanner = ZxingBarcodeScanner(Barcode.FORMAT_ALL_FORMATS)

        /** zza() is the options' format mask in this ML Kit build. */
        @JvmStatic
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner(options.zza())
    }
}

private class ZxingBarcodeScanner(private val formats: Int) : BarcodeScanner {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "barcode-stand-in").apply { isDaemon = true } }

    override fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(worker) { detect(image) }
    override fun process(image: MlImage): Task<List<Barcode>> =
        Tasks.forException(UnsupportedOperationException("MlImage input is not read by the barcode stand-in"))
    override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
    override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
    override fun process(image: Image, rotation: Int, matrix: Matrix) = process(InputImage.fromMediaImage(image, rotation, matrix))
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) =
        process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() = worker.shutdown()

    private fun detect(image: InputImage): List<Barcode> {
        if (formats != Barcode.FORMAT_ALL_FORMATS && formats and Barcode.FORMAT_QR_CODE == 0) return emptyList()
        val result = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(luminance(image))), mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            return emptyList()
        } catch (e: com.google.zxing.ReaderException) {
            return emptyList()
        }
        return listOf(Barcode(QrSource(result)))
    }

    /** The frame's luma: the first plane of a YUV image or NV21 buffer, or the bitmap's pixels. */
    private fun luminance(image: InputImage): LuminanceSource {
        val w = image.width
        val h = image.height
        val planes = image.planes ?: image.mediaImage?.planes
        if (planes != null) {
            val y = planes[0].buffer.duplicate().apply { rewind() }
            val bytes = ByteArray(y.remaining()).also { y.get(it) }
            return PlanarYUVLuminanceSource(bytes, planes[0].rowStride, bytes.size / planes[0].rowStride, 0, 0, w, h, false)
        }
        image.bitmapInternal?.let { bitmap ->
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            return RGBLuminanceSource(w, h, pixels)
        }
        val buffer = image.byteBuffer!!.duplicate().apply { rewind() }
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return PlanarYUVLuminanceSource(bytes, w, h, 0, 0, w, h, false)
    }
}

private class QrSource(private val result: Result) : BarcodeSource {
    private val text = result.text
    private val isUrl = Regex("^https?://\\S+$", RegexOption.IGNORE_CASE).matches(text)
    /**
     * ZXing gives the centres of the finder patterns (three, or four with an alignment pattern),
     * not the four outer corners ML Kit reports, so this box lies inside the printed code.
     */
    private val corners = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

    override fun getFormat() = Barcode.FORMAT_QR_CODE
    /**
     * Only URL or text is reported; ML Kit also types Wi-Fi, contact, email and other structured
     * payloads and fills their getters, which here all stay null.
     */
    override fun getValueType() = if (isUrl) Barcode.TYPE_URL else Barcode.TYPE_TEXT
    override fun getBoundingBox(): Rect? = if (corners.isEmpty()) null else
        Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = if (isUrl) Barcode.UrlBookmark(null, text) else null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getDisplayValue(): String = text
    override fun getRawValue(): String = text
    override fun getRawBytes(): ByteArray? = result.rawBytes
    override fun getCornerPoints(): Array<Point> = corners
}
