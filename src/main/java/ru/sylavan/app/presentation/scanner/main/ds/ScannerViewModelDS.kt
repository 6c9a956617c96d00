/*
 * Runs the barcode scanner. bindToCamera attaches a Preview and an ImageAnalysis: the Preview's
 * surface requests go into surfaceRequestHolder's flow for the screen to show, and the
 * ImageAnalysis sends frames to analyze on one background thread. analyze decodes the centre part
 * of each frame with ZXing and hands the text and a bitmap of the frame to BarcodeScannedCallback.
 * scannerState gates this loop: handleProductBarcode sets SEARCHING and handleCardNumber sets
 * FREEZING, and analyze then drops every frame until resumeRecognition sets IDLE again.
 * screenState holds the Compose state the screen reads, and sessionStore keeps found products by
 * id.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.scanner.main.ScanResult
import ru.sylavan.app.presentation.scanner.model.ScannerState
import ru.sylavan.app.util.CrashReporter
import scanner.BarcodeScannedCallback

/**
 * Barcode (or card number) scanner: binds the camera preview and frame analysis, decodes the code
 * in each frame and looks the product up by its EAN in the favourite store.
 */
class ScannerViewModelDS(
    val isCardNumberDetection: Boolean,
    val appViewModel: AppActivityViewModel,
    val catalogInteractor: CatalogInteractor,
    val storesInteractor: StoresInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    val hapticInteractor: HapticInteractor,
) : BaseComposeViewModelDS() {

    /** Products found in this scanner session, by result id; the result dialog reads them back. */
    class SessionStore {
        /**
         * Entries are only added and nothing here removes them, so they live as long as this view
         * model.
         */
        private val products = mutableMapOf<String, ProductEntity>()

        /**
         * Each call makes a new random id, so saving the same product twice yields two ids for it.
         */
        fun save(product: ProductEntity): String {
            val id = UUID.randomUUID().toString()
            products[id] = product
            return id
        }

        fun get(id: String): ProductEntity? = products[id]
    }

    /**
     * Keeps the latest surface request from the preview. A new request replaces the old one, and
     * the value is null until the camera asks for a surface.
     */
    inner class SurfaceRequestHolder {
        internal val flow = MutableStateFlow<SurfaceRequest?>(null)

        fun updateSurfaceRequest(request: SurfaceRequest) {
            flow.value = request
        }
    }

    /**
     * Compose state behind ScannerScreenState: each property is backed by snapshot state, so
     * assigning it recomposes whatever reads it.
     */
    inner class ScreenState : ScannerScreenState {
        val frame = mutableStateOf<ImageBitmap?>(null)
        override val surfaceRequestFlow: StateFlow<SurfaceRequest?> get() = surfaceRequestHolder.flow
        /**
         * Non-null only after a code was found in a frame, until resumeRecognition clears frame.
         */
        override val frozenFrame: ImageBitmap? get() = frame.value
        override var isFlashLightSupported by mutableStateOf(false)
        override var isFlashLightEnabled by mutableStateOf(false)
        override var scannerState by mutableStateOf(ScannerState.IDLE)
        /**
         * Stays PermissionPending until one of the permission callbacks sets Camera or
         * PermissionNeverAsk.
         */
        override var display: ScannerDisplay by mutableStateOf(ScannerDisplay.PermissionPending)

        fun emit(display: ScannerDisplay) {
            this.display = display
        }
    }

    val sessionStore = SessionStore()
    val surfaceRequestHolder = SurfaceRequestHolder()
    val screenState = ScreenState()
    /**
     * Exposes the state only through the interface, so the screen cannot reach emit or frame.
     */
    val state: ScannerScreenState get() = screenState

    /**
     * The mutable event source stays internal; callers outside the module read it through
     * scanResult.
     */
    internal val scanResultLiveData = OneShotMutableEventState<ScanResult>()
    val scanResult: OneShotEventState<ScanResult> get() = scanResultLiveData

    var storeId: String = ""

    /**
     * Null until bindToCamera succeeds, and null if binding throws; toggleFlashlight then only
     * flips the flag.
     */
    private var camera: Camera? = null
    /**
     * One thread, so analyze never runs on two frames at once and the shared reader is never used
     * concurrently.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Reused for every frame and reset after each decode attempt.
     */
    private val reader = MultiFormatReader()

    // Size of the visible scan region; frames are cropped to its aspect ratio before decoding.
    @Volatile
    private var scanRegion: Pair<Int, Int>? = null

    init {
        initScreenId(if (isCardNumberDetection) EcomScreen.CARDS_SCANNER else EcomScreen.SCANNER)
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
        resumeRecognition()
    }

    /**
     * SEARCHING, FREEZING and any other state but IDLE make analyze drop frames.
     */
    fun isScannerPaused() = screenState.scannerState != ScannerState.IDLE

    fun setState(scannerState: ScannerState) {
        screenState.scannerState = scannerState
    }

    fun onCameraPermissionGranted() {
        screenState.emit(ScannerDisplay.Camera)
    }

    fun onCameraPermissionNeverAsk() {
        screenState.emit(ScannerDisplay.PermissionNeverAsk)
    }

    suspend fun bindToCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        // Suspends until the process-wide camera provider is ready.
        val provider = ProcessCameraProvider.awaitInstance(context)
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider { request -> surfaceRequestHolder.updateSurfaceRequest(request) }
        }
        // With KEEP_ONLY_LATEST, frames that arrive while analyze is busy are dropped, so decoding
        // never falls behind the camera.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply { setAnalyzer(analysisExecutor, ::analyze) }
        // Clears use cases bound by an earlier call, so calling this again rebinds from scratch
        // instead of adding a second preview and analysis.
        provider.unbindAll()
        camera = try {
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis).also {
                screenState.isFlashLightSupported = it.cameraInfo.hasFlashUnit()
                // The stored torch flag is reapplied, so a toggle made before binding is kept.
                it.cameraControl.enableTorch(screenState.isFlashLightEnabled)
            }
        } catch (e: IllegalArgumentException) {
            // A device with no back camera shows no preview; the screen still handles a code handed in.
            CrashReporter.logException(e)
            null
        }
    }

    fun updateScanRegion(width: Int, height: Int) {
        // A zero or negative size clears the region, and analyze then decodes the whole frame.
        scanRegion = if (width > 0 && height > 0) width to height else null
    }

    fun toggleFlashlight() {
        // The flag flips even without a bound camera and is applied at the next bind.
        val enabled = !screenState.isFlashLightEnabled
        screenState.isFlashLightEnabled = enabled
        camera?.cameraControl?.enableTorch(enabled)
    }

    /** Decodes the luminance plane of the frame; only a frame with a code is kept as the frozen frame. */
    private fun analyze(image: ImageProxy) {
        // use closes the ImageProxy on every path, early returns included; ImageAnalysis sends no
        // new frame until the current one is closed.
        image.use {
            if (isScannerPaused()) return
            // The first plane is the luminance plane, which is all the decoder needs.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
            var cropWidth = image.width
            var cropHeight = image.height
            // Example: a 640x480 frame with a 1000x500 region. 1000*480 = 480000 is more than
            // 500*640 = 320000, so the region is wider than the frame. cropHeight becomes
            // 640*500/1000 = 320, and cropWidth stays 640.
            scanRegion?.let { (regionWidth, regionHeight) ->
                // The preview fills the region and crops the frame, so the same centre part is decoded.
                if (regionWidth * image.height > regionHeight * image.width) {
                    cropHeight = image.width * regionHeight / regionWidth
                } else {
                    cropWidth = image.height * regionWidth / regionHeight
                }
            }
            // The row stride is passed as the data width so padding bytes at the end of each row
            // are skipped. In the example above, the crop starts at row (480-320)/2 = 80. false
            // means no horizontal mirroring.
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height,
                (image.width - cropWidth) / 2, (image.height - cropHeight) / 2, cropWidth, cropHeight, false
            )
            val code = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null
            } finally {
                // Clears the reader's state whether or not a code was found, before the next
                // frame.
                reader.reset()
            }
            // A frame with no code, or only whitespace, is dropped.
            if (code.isNullOrBlank()) return
            // The frame is converted to a bitmap only once a code is found.
            BarcodeScannedCallback(this, image.toBitmap().asImageBitmap())(code)
        }
    }

    fun handleCardNumber(cardNumber: String) {
        // FREEZING stops analyze before the number leaves the screen, so no second code is picked
        // up.
        setState(ScannerState.FREEZING)
        hapticInteractor.makeLoadingFeedback()
        appViewModel.detectedCardNumber.postValue(cardNumber)
        // The scanner closes: the form that opened it takes the number
        navigateTo(CommonNavigation.Back)
    }

    /**
     * Every failure freezes the scanner. Auth failures go to the general error handling, any other
     * failure is shown as "barcode not found".
     */
    fun handleProductBarcode(barcode: String) {
        // SEARCHING pauses analysis while the product is looked up.
        setState(ScannerState.SEARCHING)
        hapticInteractor.makeLoadingFeedback()
        launchLoadingErrorJob(exceptionBlock = { throwable ->
            setState(ScannerState.FREEZING)
            if (throwable.isAuthFail()) {
                false
            } else {
                screenState.emit(ScannerDisplay.BarcodeNotFound)
                true
            }
        }) {
            // The lookup runs inside the loading job, so any failure it throws reaches the
            // exceptionBlock above.
            FetchProductDataContinuation(this, barcode)()
        }
    }

    fun resumeRecognition() {
        // The frozen frame and the not-found message are dropped before detection is re-enabled.
        screenState.frame.value = null
        if (screenState.display == ScannerDisplay.BarcodeNotFound) {
            screenState.emit(ScannerDisplay.Camera)
        }
        setState(ScannerState.IDLE)
    }

    fun trackProductFound() {
        analyticsInteractor.track("Scanner_Product_Found")
    }

    fun trackProductNotFound() {
        analyticsInteractor.track("Scanner_Product_NotFound")
    }

    fun trackScannerEvent(event: String) {
        // Every event carries the SCANNER screen name, in card mode too.
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.SCANNER.screenName))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the analysis thread once the frame in progress finishes; shutdown does not
        // interrupt it.
        analysisExecutor.shutdown()
    }

    fun trackProductOpen() {
        analyticsInteractor.track("Scanner_FullProduct_Open")
    }
}
