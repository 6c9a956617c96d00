package ru.sylavan.app.presentation.scanner.main

import android.graphics.Bitmap
import com.google.firebase.ml.common.FirebaseMLException
import d2.p.v
import f2.h.a.e.k.i.l3
import f2.h.a.e.k.i.l4
import f2.h.a.e.k.i.o3
import f2.h.a.e.k.i.o4
import f2.h.a.e.k.i.q3
import f2.h.a.e.k.i.s3
import f2.h.a.e.s.j
import f2.h.a.e.s.l0
import f2.h.b.w.b.c.a
import f2.h.b.w.b.c.b
import f2.h.b.w.b.c.d.c
import h2.a.i1
import io.fotoapparat.view.CameraView
import java.nio.ByteBuffer
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.scanner.model.ScannerState
import ru.sylavan.app.presentation.scanner.widget.BarcodeGraphicBase
import ru.sylavan.app.presentation.scanner.widget.GraphicOverlay
import ru.sylavan.app.util.SingleLiveEvent

class ScannerViewModel(
        private val isCardNumberDetection: Boolean,
        appViewModel: AppActivityViewModel,
        private val detector: b,
        shoppingListInteractor: ShoppingListInteractor,
        hapticInteractor: HapticInteractor,
        private val catalogInteractor: CatalogInteractor,
        private val storesInteractor: StoresInteractor,
        private val analyticsInteractor: AnalyticsInteractor,
        private val cartManageHelper: CartManageHelper,
        private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) : BaseViewModel() {

    val resultDialogEvent = SingleLiveEvent<Boolean>()
    val cardNumberDetectedEvent = SingleLiveEvent<String>()
    val successMessageEvent = SingleLiveEvent<Int>()

    var isFlashEnabled = false
    private var pendingBarcode: String? = null
    private var detectionTask: j<List<a>>? = null
    private var recognitionStopped = false
    private var itemCountJob: i1? = null
    private var productQuantityJob: i1? = null

    // region views
    val productData = v<ProductEntity>()
    val cartItem = v<LocalProduct?>()
    val scannerState = v(ScannerState.NOT_STARTED)

    val bottomSheetError = v<ErrorType>()
    val barcodeNotFoundError = SingleLiveEvent<Void>()
    var currentStoreSapId: String = ""
    // endregion views

    // region initials
    override val error: v<Throwable> = SingleLiveEvent()

    /**
     * Every failure freezes the scanner. Auth failures go to the general error stream, while any
     * other failure clears the pending barcode and is shown as "barcode not found". Returning true
     * marks the error as handled.
     */
    private val errorHandler: (Throwable) -> Boolean = { it ->
        scannerState.postValue(ScannerState.FREEZING)
        if (it.isAuthFail()) {
            error.postValue(it)
        } else {
            pendingBarcode = null
            barcodeNotFoundError.call()
        }
        true
    }

    /**
     * Runs one barcode detection per camera frame, skipping frames while a previous detection task
     * is still running. Only the first barcode whose box lies inside the reticle is used, and
     * recognition stops until resumeRecognition is called.
     */
    fun handleFrame(frame: n.a.m.a,
                    graphicOverlay: GraphicOverlay?,
                    cameraView: CameraView?) {
        // recognitionStopped is checked here and again in the result callback, because a detection
        // started before stopRecognition can still finish afterwards.
        if (recognitionStopped || graphicOverlay == null || cameraView == null)
            return
        // A new detection starts only after the previous task has completed. This keeps at most
        // one detection in flight, so frames that arrive meanwhile are dropped.
        if (detectionTask == null || detectionTask!!.n()) {
            // The camera reports rotation in degrees, and the metadata expects quarter turns, e.g.
            // 270 becomes 3. Any other value is treated as 0.
            val rotation = when (frame.c) {
                90 -> 1
                180 -> 2
                270 -> 3
                else -> 0
            }
            val metadataBuilder = f2.h.b.w.b.e.b.a()
            val width = frame.a.a
            f2.h.a.e.d.a.n(width > 0, "Image buffer width should be positive.")
            metadataBuilder.a = width
            val height = frame.a.b
            f2.h.a.e.d.a.n(height > 0, "Image buffer height should be positive.")
            metadataBuilder.b = height
            metadataBuilder.b(rotation)
            // 17 is the format code shared with the frame conversion below, which passes 17
            // through unchanged.
            metadataBuilder.a(17)
            val metadata = f2.h.b.w.b.e.b(metadataBuilder.a, metadataBuilder.b, metadataBuilder.c, metadataBuilder.d, null)
            val image = f2.h.b.w.b.e.a(frame.b, metadata)
            // region detectInImage
            val visionDetector: l4 = detector
            f2.h.a.e.d.a.x(image, "FirebaseVisionImage can not be null")
            // The converted frame is built once and cached on the image
            val visionFrame = synchronized(image) {
                f2.h.a.e.d.a.n(true, "Can't restrict to bitmap-only and NV21 byte buffer-only")
                // The conversion is done at most once per image and stored in image.d. Locking on
                // the image keeps two callers from building it at the same time.
                if (image.d == null) {
                    val frameBuilder = f2.h.a.e.t.b.a()
                    if (image.b != null) {
                        val buffer: ByteBuffer = image.b
                        val bufferWidth = image.c.a
                        val bufferHeight = image.c.b
                        val format = image.c.d
                        frameBuilder.a(buffer, bufferWidth, bufferHeight, when (format) {
                            17 -> 17
                            842094169 -> 842094169
                            else -> 0
                        })
                        val imageRotation = image.c.c
                        // Only quarter-turn values 0 to 3 are accepted. Anything else throws
                        // instead of producing a misrotated frame.
                        frameBuilder.a.a.e = when (imageRotation) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            else -> throw IllegalArgumentException(StringBuilder(29)
                                    .append("Invalid rotation: ").append(imageRotation).toString())
                        }
                    } else {
                        val bitmap: Bitmap = image.c()
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        val bitmapFrame = frameBuilder.a
                        bitmapFrame.c = bitmap
                        val bitmapFrameMetadata = bitmapFrame.a
                        bitmapFrameMetadata.a = bitmapWidth
                        bitmapFrameMetadata.b = bitmapHeight
                    }
                    val timestamp = image.f
                    val frameData = frameBuilder.a
                    frameData.a.d = timestamp
                    // Either a byte buffer or a bitmap must have been set. The frame cannot be
                    // built from metadata alone.
                    if (frameData.b == null && frameData.c == null) {
                        throw IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image")
                    }
                    image.d = frameData
                }
                image.d
            }
            val frameMetadata = visionFrame.a
            // Frames smaller than 32 pixels on either side are not sent to the detector. They
            // yield an already-failed task, so detectionTask still completes and the next frame
            // can start a new detection.
            val detectionResult: j<*> = if (frameMetadata.a >= 32 && frameMetadata.b >= 32) {
                val taskManager: q3 = visionDetector.b
                val operation: l3 = visionDetector.a
                val input = o4(image, visionFrame)
                // Task submission is serialized on the task manager so the operation is registered
                // before its task is queued.
                synchronized(taskManager) {
                    f2.h.a.e.d.a.x(operation, "Operation can not be null")
                    f2.h.a.e.d.a.x(input, "Input can not be null")
                    q3.a.b("MLTaskManager", "Execute task")
                    val barcodeOperation = operation as c
                    taskManager.c.a(barcodeOperation)
                    o3.b().a(s3(taskManager, barcodeOperation, operation, input))
                }
            } else {
                f2.h.a.e.d.a.a0(FirebaseMLException("Image width and height should be at least 32!", 3))
            }
            // endregion detectInImage

            @Suppress("UNCHECKED_CAST")
            val detection = detectionResult as l0<List<a>>
            detection.e(f2.h.a.e.s.l.a) { results ->
                if (recognitionStopped) return@e

                val barcodeValue = results.firstOrNull { barcode ->
                    val boundingBox = barcode.boundingBox ?: return@firstOrNull false

                    // Overlay coordinates are in portrait orientation
                    val isLandscape = frame.a.a > frame.a.b
                    val frameWidth = if (isLandscape) frame.a.b else frame.a.a
                    val frameHeight = if (isLandscape) frame.a.a else frame.a.b

                    val box = graphicOverlay.translateRect(boundingBox, frameWidth, frameHeight)
                    val focusBox = BarcodeGraphicBase.getBarcodeReticleBox(graphicOverlay)
                    focusBox.contains(box)
                }?.rawValue

                // A barcode with a null or blank value is ignored, and recognition keeps running
                // for the following frames.
                if (barcodeValue.isNullOrBlank()) return@e

                // Recognition is stopped before the result is handled, so later callbacks cannot
                // fire a second lookup or card event for the same scan.
                recognitionStopped = true

                if (isCardNumberDetection) {
                    handleCardNumber(barcodeValue)
                } else {
                    handleProductBarcode(barcodeValue)
                }
            }
            detectionTask = detection
        }
    }

    private fun handleCardNumber(cardNumber: String) {
        cardNumberDetectedEvent.postValue(cardNumber)
    }

    private fun handleProductBarcode(barcode: String) {
        // The barcode is kept so updateProductQuantity can look the product up again. errorHandler
        // clears it on a non-auth failure.
        pendingBarcode = barcode
        launchLoadingErrorJob(errorHandler = errorHandler) {
            val product = catalogInteractor.getProductByEan(barcode, currentStoreSapId)
            // A product that is not found is reported through the same event as a failed lookup,
            // but only this branch tracks the not-found analytics.
            if (product == null) {
                trackProductNotFound()
                barcodeNotFoundError.call()
            } else {
                trackProductFound()
                productData.value = product
            }
        }
    }

    // endregion

    // region update logic for cart items
    fun onItemCountUpdated(
            localProduct: LocalProduct,
            isAdd: Boolean,
            oldQuantity: Double?,
            changeVariant: ChangeQuantityVariant
    ) {
        val currentItemCountJob = itemCountJob

        // A quantity change or delete is ignored while the previous cart job is still active. This
        // prevents overlapping updates to the same item.
        if (currentItemCountJob != null && !currentItemCountJob.I())
            return

        // Analytics is tracked with the entity returned by the cart update, not the product that
        // was passed in.
        itemCountJob = launchLoadingErrorJob {
            val entity = cartManageHelper.updateItemCount(localProduct)().item
            trackQuantityEditEvent(entity, isAdd, oldQuantity, changeVariant)

            cartItem.value = entity
        }
    }

    fun onItemDeleted(localProduct: LocalProduct, changeVariant: ChangeQuantityVariant, oldQuantity: Double?) {
        val currentItemCountJob = itemCountJob

        if (currentItemCountJob != null && !currentItemCountJob.I())
            return

        itemCountJob = launchLoadingErrorJob {
            // cartItem is updated only when the helper reports the delete succeeded. The analytics
            // event is sent either way.
            if (cartManageHelper.deleteFromCart(localProduct)())
                cartItem.value = localProduct

            trackQuantityEditEvent(localProduct, false, oldQuantity, changeVariant)
        }

    }

    private fun trackQuantityEditEvent(
            product: LocalProduct,
            isAdd: Boolean,
            oldQuantity: Double?,
            changeVariant: ChangeQuantityVariant
    ) {
        val ecomParams = EcommerceProductParams().apply {
            screen = EcomScreen.SCANNER_FRAGMENT
            this.changeQuantityVariant = changeVariant
            this.oldProductQuantity = oldQuantity
        }
        if (isAdd) {
            ecomAnalyticsInteractor.trackAddCartItemEvent(product, ecomParams)
        } else {
            ecomAnalyticsInteractor.trackRemoveFromCartItemEvent(product, ecomParams)
        }
    }

    // endregion

    enum class ErrorType {
        EMPTY, UNEXPECTED, INVALID_CARD_NUMBER
    }

    fun resumeRecognition() {
        // The state is reset to IDLE before detection is re-enabled.
        scannerState.postValue(ScannerState.IDLE)
        recognitionStopped = false
    }

    fun stopRecognition() {
        recognitionStopped = true
    }

    fun trackProductOpen() {
        analyticsInteractor.track("Scanner_FullProduct_Open")
    }

    private fun trackProductFound() {
        analyticsInteractor.track("Scanner_Product_Found")
    }

    private fun trackProductNotFound() {
        analyticsInteractor.track("Scanner_Product_NotFound")
    }

    fun trackScannerEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.SCANNER_FRAGMENT.screenName))
    }

    fun updateProductQuantity() {
        val updateJob = productQuantityJob
        pendingBarcode?.let {
            // Reloading is skipped while an earlier reload is still running, and also when no
            // barcode is pending.
            if (updateJob == null || updateJob.I()) {
                productQuantityJob = launchLoadingErrorJob(errorHandler = errorHandler) {
                    if (currentStoreSapId.isBlank())
                        // The store id is resolved lazily from the favorite store. It is converted
                        // through an integer to normalize its string form, so a non-numeric id
                        // fails here and goes to errorHandler.
                        currentStoreSapId = storesInteractor.getFavoriteStoreId().toInt().toString()
                    // A product that is not found sets cartItem to null.
                    cartItem.value = catalogInteractor.getProductByEan(it, currentStoreSapId)?.let {
                        cartManageHelper.getItemFromCart(it)()
                    }
                }
            }
        }
    }

    companion object

}
