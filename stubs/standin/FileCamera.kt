/*
 * STAND-IN for a device camera (CameraX's camera-testing, whose fake camera would do this, is not
 * served at CameraX 1.5.3). config() is a CameraXConfig for ProcessCameraProvider.configureInstance:
 * one back camera whose image-analysis stream hands the analyzer YUV_420_888 frames made from the
 * image file in FileCamera.frameFile (the picture drawn into a 640x480 frame on white, read again
 * for each frame), about ten a second while the analysis pipeline listens. The preview stream has
 * no sink here. CameraX itself (ProcessCameraProvider, use cases, binding) is the real library.
 */
package standin

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.Image
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * CameraX is given one back camera: config() wires Factory, SurfaceManager and ConfigFactory, and
 * ConfigFactory makes image analysis read from FrameReader. Every 100 ms, FrameReader rebuilds a
 * frame from frameFile through frame() and signals the analyzer's listener. Unlike a device,
 * nothing reaches the preview surface. Camera state, zoom, exposure and torch are fixed values.
 */
object FileCamera {
    /** The picture the camera sees. */
    @Volatile
    var frameFile: File? = null

    val frameSize = Size(640, 480)

    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager() }
        .setUseCaseConfigFactoryProvider { ConfigFactory() }
        .build()

    /** One frame: the file's picture scaled into the frame, as luma plus neutral chroma planes. */
    fun frame(width: Int, height: Int): FrameImage {
        val canvas = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = canvas.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, width, height)
        frameFile?.let { ImageIO.read(it) }?.let { picture ->
            val scale = minOf(width.toDouble() / picture.width, height.toDouble() / picture.height)
            val w = (picture.width * scale).toInt()
            val h = (picture.height * scale).toInt()
            g.drawImage(picture, (width - w) / 2, (height - h) / 2, w, h, null)
        }
        g.dispose()
        val y = ByteArray(width * height)
        for (row in 0 until height) for (col in 0 until width) {
            val rgb = canvas.getRGB(col, row)
            val luma = (299 * (rgb shr 16 and 0xff) + 587 * (rgb shr 8 and 0xff) + 114 * (rgb and 0xff)) / 1000
            y[row * width + col] = luma.toByte()
        }
        val chroma = ByteArray((width / 2) * (height / 2)) { 128.toByte() }
        return FrameImage(width, height, System.nanoTime(), arrayOf(FramePlane(y, width), FramePlane(chroma.copyOf(), width / 2), FramePlane(chroma, width / 2)))
    }
}

class FramePlane(private val data: ByteArray, private val rowStride: Int) : Image.Plane() {
    override fun getRowStride() = rowStride
    override fun getPixelStride() = 1
    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
}

class FrameImage(private val width: Int, private val height: Int, private val timestamp: Long, private val planes: Array<Image.Plane>) : Image() {
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    /**
     * Does nothing, unlike Android's Image, whose methods throw once it is closed; a closed frame
     * here stays readable.
     */
    override fun close() {}
}

class FrameProxy(private val image: FrameImage) : ImageProxy {
    private var crop = Rect(0, 0, image.width, image.height)
    private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), image.timestamp, 0, Matrix(), 0)
    override fun close() = image.close()
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, image.width, image.height) }
    override fun getFormat() = image.format
    override fun getHeight() = image.height
    override fun getWidth() = image.width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride() = plane.rowStride
            override fun getPixelStride() = plane.pixelStride
            override fun getBuffer() = plane.buffer
        }
    }.toTypedArray()
    override fun getImageInfo() = info
    override fun getImage(): Image = image
}

/** The analysis stream: a frame every 100 ms while a listener is set, kept until acquired. */
class FrameReader(private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
    private val surface = Surface(SurfaceTexture(0))
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "FileCamera").apply { isDaemon = true } }
    private var stream: ScheduledFuture<*>? = null
    @Volatile private var latest: FrameImage? = null

    /**
     * Only one frame is held and each tick overwrites it, so, unlike Android's ImageReader,
     * acquireNextImage does not return queued frames in order and maxImages has no effect; both
     * calls give null once the held frame is taken.
     */
    override fun acquireLatestImage(): ImageProxy? = latest?.also { latest = null }?.let { FrameProxy(it) }
    override fun acquireNextImage() = acquireLatestImage()
    override fun close() {
        clearOnImageAvailableListener()
        ticker.shutdownNow()
    }
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = maxImages
    override fun getSurface() = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        clearOnImageAvailableListener()
        // Frames come from this timer, not from anything drawn to the surface. The first arrives
        // after 100 ms and each later one 100 ms after the previous build ends, so a slow read of
        // the file lowers the rate.
        stream = ticker.scheduleWithFixedDelay({
            latest = FileCamera.frame(width, height)
            executor.execute { listener.onImageAvailable(this) }
        }, 100, 100, TimeUnit.MILLISECONDS)
    }
    override fun clearOnImageAvailableListener() {
        stream?.cancel(false)
        stream = null
    }
}

class BackCamera(private val info: BackCameraInfo) : CameraInternal {
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val attached = LinkedHashSet<UseCase>()

    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): Observable<CameraInternal.State> = state
    override fun attachUseCases(useCases: Collection<UseCase>) {
        useCases.filter { attached.add(it) }.forEach { it.onSessionStart() }
    }
    override fun detachUseCases(useCases: Collection<UseCase>) {
        useCases.filter { attached.remove(it) }.forEach { it.onSessionStop() }
    }
    override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}
}

class BackCameraInfo : CameraInfoInternal {

    override fun getCameraId() = "0"
    override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
    override fun getCameraCharacteristics(): Any = this
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks() = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase() = Timebase.UPTIME
    override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG)
    /**
     * Every format lists only 640x480, where a device lists several sizes.
     */
    override fun getSupportedResolutions(format: Int): List<Size> = listOf(FileCamera.frameSize)
    override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
    override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported() = false
    override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
    override fun getSensorRect() = Rect(0, 0, FileCamera.frameSize.width, FileCamera.frameSize.height)
    override fun isPreviewStabilizationSupported() = false
    override fun isVideoStabilizationSupported() = false
    override fun getSensorRotationDegrees() = 0
    override fun getSensorRotationDegrees(relativeRotation: Int) = 0
    override fun hasFlashUnit() = false
    override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(object : ZoomState {
        override fun getZoomRatio() = 1f
        override fun getMaxZoomRatio() = 1f
        override fun getMinZoomRatio() = 1f
        override fun getLinearZoom() = 0f
    })
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep() = Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }
    /**
     * Always reports OPEN, unlike CameraX, whose camera state follows the camera through opening
     * and closing; BackCamera's own state is not consulted.
     */
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
    override fun getCameraSelector(): CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
}

class Factory : CameraFactory {
    private val camera = BackCamera(BackCameraInfo())
    private val coordinator = object : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED // no concurrent cameras here
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    override fun getCamera(cameraId: String): CameraInternal = camera
    override fun getAvailableCameraIds(): Set<String> = setOf(camera.cameraInfoInternal.cameraId)
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(listOf(CameraIdentifier.create(camera.cameraInfoInternal.cameraId)))
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

class SurfaceManager : CameraDeviceSurfaceManager {
    override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase): SurfaceConfig =
        SurfaceConfig.create(if (imageFormat == ImageFormat.YUV_420_888) SurfaceConfig.ConfigType.YUV else SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.VGA)

    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean,
        findMaxSupportedFrameRate: Boolean,
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) -> StreamSpec.builder(sizes.firstOrNull() ?: FileCamera.frameSize).build() },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        30,
    )

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** Defaults of every use case: no-op session and capture unpackers; analysis reads FrameReader. */
class ConfigFactory : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config {
        val bundle = MutableOptionsBundle.create()
        bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            bundle.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                ImageReaderProxyProvider { width, height, format, queueDepth, _ -> FrameReader(width, height, format, queueDepth) })
        }
        return OptionsBundle.from(bundle)
    }
}
