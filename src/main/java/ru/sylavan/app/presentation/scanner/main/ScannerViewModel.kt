/*
 * Turns camera preview frames into barcode detections, then either emits a card number or looks up
 * the scanned EAN as a product in the current store. handleFrame runs no more than one detection
 * at a time. It keeps only a barcode whose box lies inside the reticle, and sets
 * recognitionStopped so that later frames are ignored until resumeRecognition clears it. A found
 * product goes to productData and resultDialogEvent. updateProductQuantity later reloads the same
 * pendingBarcode to fill cartItem, and cart edits go through CartManageHelper behind one shared
 * job guard, with each edit reported to ecommerce analytics.
 */
package ru.sylavan.app.presentation.scanner.main

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.common.FirebaseMLException
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.Job
import io.fotoapparat.view.CameraView
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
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

/**
 * isCardNumberDetection decides, once per instance, whether a recognised barcode is emitted as a
 * card number or looked up as a product.
 */
class ScannerViewModel(
        private val isCardNumberDetection: Boolean,
        appViewModel: AppActivityViewModel,
        private val detector: BarcodeScanner,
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
    /**
     * Set when a product barcode is handed to lookup and cleared by errorHandler on non-auth
     * failures; updateProductQuantity does nothing while it is null.
     */
    private var pendingBarcode: String? = null
    /**
     * The last detection started; handleFrame drops frames until it completes, so frames arriving
     * during a detection are skipped rather than queued.
     */
    private var detectionTask: Task<List<Barcode>>? = null
    /**
     * Checked both on frame entry and in the success listener, because a result can arrive after
     * stopRecognition or after another barcode was accepted.
     */
    private var recognitionStopped = false
    /**
     * Holds the running cart update; onItemCountUpdated and onItemDeleted share it so only one
     * cart change runs at a time.
     */
    private var itemCountJob: Job? = null
    private var productQuantityJob: Job? = null

    // region views
    val productData = MutableLiveData<ProductEntity>()
    val cartItem = MutableLiveData<LocalProduct?>()
    val scannerState = MutableLiveData(ScannerState.NOT_STARTED)

    val bottomSheetError = MutableLiveData<ErrorType>()
    val barcodeNotFoundError = SingleLiveEvent<Void>()
    /**
     * An empty value means the store is not yet known; updateProductQuantity fills it from the
     * favourite store, while handleProductBarcode uses it as it stands.
     */
    var currentStoreSapId: String = ""
    // endregion views

    // region initials
    override val error: MutableLiveData<Throwable?> = SingleLiveEvent()

    /**
     * Both branches freeze the scanner and the lambda always returns true; auth failures go to
     * error, other failures count as a barcode that was not found.
     */
    private val errorHandler: (Throwable) -> Boolean = { throwable ->
        scannerState.postValue(ScannerState.FREEZING)
        if (throwable.isAuthFail()) {
            error.postValue(throwable)
        } else {
            pendingBarcode = null
            barcodeNotFoundError.call()
        }
        true
    }

    fun handleFrame(frame: Frame,
                    graphicOverlay: GraphicOverlay?,
                    cameraView: CameraView?) {
        // Both views are needed to map the barcode box into overlay coordinates, so without them
        // the frame is skipped.
        if (recognitionStopped || graphicOverlay == null || cameraView == null)
            return
        if (detectionTask == null || detectionTask!!.isComplete) {
            // The camera reports rotation in degrees; ML Kit takes the quarter-turn values only, any
            // other value is treated as 0.
            val rotation = when (frame.rotation) {
                90 -> 90
                180 -> 180
                270 -> 270
                else -> 0
            }
            // 17 is the NV21 format code of the camera's preview frames.
            val image = InputImage.fromByteArray(frame.image, frame.size.width, frame.size.height, rotation, 17)
            // Frames smaller than 32 pixels on either side get an already failed task; only a
            // success listener is attached, so the failure is silent and the next frame starts a
            // new detection.
            val detection: Task<List<Barcode>> = if (frame.size.width >= 32 && frame.size.height >= 32) {
                detector.process(image)
            } else {
                Tasks.forException(FirebaseMLException("Image width and height should be at least 32!", 3))
            }

            // Runs on the main thread and checks the flag again, since recognition may have
            // stopped while detection ran.
            detection.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { results ->
                if (recognitionStopped) return@addOnSuccessListener

                // Takes the first barcode whose translated box fits entirely inside the reticle;
                // for a 1280x720 frame, isLandscape is true, so the overlay is given width 720 and
                // height 1280.
                val barcodeValue = results.firstOrNull { barcode ->
                    val boundingBox = barcode.boundingBox ?: return@firstOrNull false

                    // Overlay coordinates are in portrait orientation
                    val isLandscape = frame.size.width > frame.size.height
                    val frameWidth = if (isLandscape) frame.size.height else frame.size.width
                    val frameHeight = if (isLandscape) frame.size.width else frame.size.height

                    val box = graphicOverlay.translateRect(boundingBox, frameWidth, frameHeight)
                    val focusBox = BarcodeGraphicBase.getBarcodeReticleBox(graphicOverlay)
                    focusBox.contains(box)
                }?.rawValue

                // When no barcode fits the reticle, recognition keeps running and the next frame
                // is tried.
                if (barcodeValue.isNullOrBlank()) return@addOnSuccessListener

                // Set before dispatching so that results from any detection still in flight are
                // ignored.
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
        pendingBarcode = barcode
        launchLoadingErrorJob(exceptionBlock = errorHandler) {
            // A null product fires the not-found event; otherwise the product is published and the
            // result dialog is requested.
            val product = catalogInteractor.getProductByEan(barcode, currentStoreSapId)
            if (product == null) {
                trackProductNotFound()
                barcodeNotFoundError.call()
            } else {
                trackProductFound()
                productData.value = product
                resultDialogEvent.value = true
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

        // While a previous update runs, new taps are dropped, not queued.
        if (currentItemCountJob != null && !currentItemCountJob.isCompleted)
            return

        itemCountJob = launchLoadingErrorJob {
            // The helper's result is invoked, and its item carries the updated cart state that is
            // both tracked and published.
            val entity = cartManageHelper.updateItemCount(localProduct)().item
            trackQuantityEditEvent(entity, isAdd, oldQuantity, changeVariant)

            cartItem.value = entity
        }
    }

    fun onItemDeleted(localProduct: LocalProduct, changeVariant: ChangeQuantityVariant, oldQuantity: Double?) {
        val currentItemCountJob = itemCountJob

        if (currentItemCountJob != null && !currentItemCountJob.isCompleted)
            return

        itemCountJob = launchLoadingErrorJob {
            // cartItem is set to the passed product only when deletion reports success, but the
            // removal is tracked either way.
            if (cartManageHelper.deleteFromCart(localProduct, EcomScreen.SCANNER)())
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
        // screen is always SCANNER here, so the later non-null assertions hold.
        val ecomParams = EcommerceProductParams().apply {
            screen = EcomScreen.SCANNER
            this.changeQuantityVariant = changeVariant
            this.oldProductQuantity = oldQuantity
        }
        if (isAdd) {
            ecomAnalyticsInteractor.trackCartItemEvent(product, oldQuantity, ecomParams.screen!!)
        } else {
            ecomAnalyticsInteractor.trackDeleteCartItemEvent(product, ecomParams.screen!!)
        }
    }

    // endregion

    enum class ErrorType {
        EMPTY, UNEXPECTED, INVALID_CARD_NUMBER
    }

    /**
     * Clearing the flag lets the next frame start a detection again.
     */
    fun resumeRecognition() {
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
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.SCANNER.screenName))
    }

    /**
     * Reloads the last scanned product only when a barcode is pending and no earlier reload is
     * still running, then looks the product up in the cart.
     */
    fun updateProductQuantity() {
        val updateJob = productQuantityJob
        pendingBarcode?.let {
            if (updateJob == null || updateJob.isCompleted) {
                productQuantityJob = launchLoadingErrorJob(exceptionBlock = errorHandler) {
                    if (currentStoreSapId.isBlank())
                        // The favourite store is fetched only while no store id is set, and then
                        // kept for later lookups.
                        currentStoreSapId = storesInteractor.getFavoriteStoreId().toInt().toString()
                    // When the product is not found, cartItem becomes null.
                    cartItem.value = catalogInteractor.getProductByEan(it, currentStoreSapId)?.let {
                        cartManageHelper.getItemFromCart(it)()
                    }
                }
            }
        }
    }

    companion object

}
