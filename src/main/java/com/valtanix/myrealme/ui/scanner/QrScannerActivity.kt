/*
 * Scans QR codes from the back camera, using CameraX for frames and the ML Kit barcode detector
 * for decoding. The first promoter id read from a code (FragmentCallback kind 13) goes back under
 * extra_promoter_id with RESULT_OK, and the activity finishes. setupContent sets
 * the bottom inset and the close and back handlers, then starts the camera only if camera
 * permission is already granted. startCamera binds a preview and an image analysis use case once
 * the camera provider is ready. Each frame goes to processImage on the single scanner thread,
 * where isScanning lets only one frame into the detector at a time. onDestroy shuts down the
 * executor and closes the detector.
 */
package com.valtanix.myrealme.ui.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.valtanix.myrealme.R
import app.ui.binding.CameraBinding
import app.auth.listeners.FragmentCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 二维码扫描 Activity，使用 CameraX + ML Kit 条码检测。
 * 扫描成功后通过 setResult 返回 RESULT_OK，data 中携带 extra_promoter_id。
 */
class QrScannerActivity : BaseActivity<CameraBinding>() {

    companion object {
        const val SCANNED_DATA = "scanned_data"
        // Read by UiAction before it closes the scanner; the value is not used.
        const val defaultCode = 0
    }

    /**
     * A single thread makes analyzer callbacks run one after another, off the main thread.
     */
    private val scannerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * True while a frame is inside the detector. processImage sets it, and the detector's
     * completion listener clears it.
     */
    private val isScanning = AtomicBoolean(false)
    /** Set by the first detection that yields a promoter id; later detections are ignored. */
    val scanHandled = AtomicBoolean(false)
    /**
     * The detector only looks for QR codes, so it returns no other barcode formats.
     */
    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build(),
    )

    override fun inflateBinding(inflater: LayoutInflater): CameraBinding {
        // The root must be a FrameLayout; it is cast below and passed as both the root and
        // overlayLayout.
        val view = inflater.inflate(2131558432, null, false)
        // 记录当前查找的 id，缺失时用于报错
        var missingId = 2131361929
        val buttonView = ViewBindings.findChildViewById<ImageButton>(view, 2131361929)
        if (buttonView != null) {
            missingId = 2131362428
            val previewView = ViewBindings.findChildViewById<PreviewView>(view, 2131362428)
            if (previewView != null) {
                val overlayLayout = view as FrameLayout
                return CameraBinding(overlayLayout, buttonView, previewView, overlayLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // ── 全面屏：手动处理底部 inset（系统不再自动 apply padding） ──
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.overlayLayout) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom inset becomes padding, and the top is left unpadded.
            v.updatePadding(bottom = bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(binding.overlayLayout)

        binding.buttonView.setOnClickListener {
            finish()
        }

        // 返回手势/返回键
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Permission is only checked in this class, not requested. Without it, the camera is never
        // started, and the dialog callback finishes the activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            showDialog(getString(R.string.camera_permission_denied)) {
                finish()
            }
            return
        }

        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor after the future completes, so get() returns
        // without blocking.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so each
            // callback gets the newest frame.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { analysis ->
                    analysis.setAnalyzer(scannerExecutor) { imageProxy ->
                        processImage(imageProxy)
                    }
                }

            try {
                // Unbinding first clears any use cases bound before, so this call can run again
                // without doubling the bindings.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageAnalysis,
                )
            } catch (e: Exception) {
                // Any binding failure shows the same permission message and finishes.
                showDialog(getString(R.string.camera_permission_denied)) {
                    finish()
                }
            }
        }, ContextCompat.getMainExecutor(this))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImage(imageProxy: ImageProxy) {
        // If a frame is already in the detector, the flag is true and compareAndSet fails. The new
        // frame is closed at once, because CameraX holds back further frames until each proxy is
        // closed.
        if (!isScanning.compareAndSet(false, true)) {
            imageProxy.close()
            return
        }

        val mediaImage = imageProxy.image
        // A proxy with no image must still clear the flag and be closed, or scanning would stop
        // for good.
        if (mediaImage == null) {
            isScanning.set(false)
            imageProxy.close()
            return
        }

        // The rotation is passed along so the detector reads the frame upright.
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                FragmentCallback(13, this)(barcodes)
            }
            .addOnCompleteListener {
                // The completion listener fires after both success and failure, so the flag is
                // always reset. The proxy is closed only here, after the detector has finished
                // with its image.
                isScanning.set(false)
                imageProxy.close()
            }
    }

    override fun onDestroy() {
        // shutdown lets queued tasks finish but takes no new ones, and the detector is closed
        // before the activity is torn down.
        scannerExecutor.shutdown()
        barcodeScanner.close()
        super.onDestroy()
    }
}
