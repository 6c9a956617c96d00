/*
 * View model for a dialog that shows one scanned product with a quantity picker. Its init builds
 * an anonymous QuantityBigPickerBusinessController tied to that one product. Item lookups, item
 * changes and price updates all read or replace productState, which Compose observes through
 * product. Condition informers are routed two ways: an adult-delivery bottom sheet goes out as a
 * one-shot event, and a snack goes to showSnackbar. The controller must be built before
 * productState, because the initial picker state comes from controller.getIdlePickerState.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.QuantityBigPickerBusinessController
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer.AdultDeliveryBottomSheet
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer.Snack
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel

class BarcodeScanResultViewModelDS(
    private val appActivityScope: CoroutineScope,
    item: ProductEntity,
    catalogInteractor: CatalogInteractor,
    private val cartManageHelper: CartManageHelper,
    hapticInteractor: HapticInteractor,
    private val contextRepository: CachedContextRepository,
    ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val contextInteractor: ContextInteractor,
) : BaseComposeViewModelDS() {

    /**
     * The controller posts here only for AdultDeliveryBottomSheet informers, and callers see it
     * read-only as showConditionsDiffDialog.
     */
    private val adultDeliveryBottomSheetEvent = OneShotMutableEventState<AdultDeliveryBottomSheet>()

    val showConditionsDiffDialog: OneShotEventState<AdultDeliveryBottomSheet>
        get() = adultDeliveryBottomSheetEvent

    /**
     * Both this and productState are assigned in init, after the controller they depend on exists.
     */
    val quantityPickerUIController: QuantityPickerUIController<ScannedEntityPickerModel>
    private val productState: MutableState<ScannedEntityPickerModel>
    val product: ScannedEntityPickerModel
        get() = productState.value

    init {
        // The overrides read and write productState, which is only assigned further down, so none
        // of them may run while this object is being constructed.
        val controller = object : QuantityBigPickerBusinessController<ScannedEntityPickerModel>(
            hapticInteractor = hapticInteractor,
            catalogInteractor = catalogInteractor,
            contextRepository = contextRepository,
            ecomAnalyticsInteractor = ecomAnalyticsInteractor,
            oldEcomAnalyticsInteractor = oldEcomAnalyticsInteractor
        ) {
            // Every ecommerce analytics event from this controller is attributed to the scanner
            // success screen.
            override val screenIdBlock: () -> EcomScreen = { EcomScreen.SCANNER_SUCCESS }

            override fun getTabBarData() {}

            // Controller work runs on the activity scope that was passed in, not on the view
            // model's own scope used by updateQuantity.
            override fun startJob(block: suspend () -> Unit): Job = launchLoadingErrorJob(appActivityScope) { block() }

            // The dialog shows a single product, so every id resolves to it
            override fun getCurrentItemById(id: String): ScannedEntityPickerModel = this@BarcodeScanResultViewModelDS.product

            // The change is applied only when the ids match, and a null makeCopy keeps the current
            // product. For example, with the product at id "42", a change for "42" with quantity 3
            // yields a copy holding quantity 3 and the new picker state, while a change for "7"
            // leaves the product as it was.
            override fun changeItem(changedItem: ScannedEntityPickerModel) {
                val product = product
                productState.value = if (product.id == changedItem.id) {
                    product.makeCopy<ScannedEntityPickerModel>(
                        newPickerState = changedItem.pickerState,
                        newQuantity = changedItem.item.quantity
                    ) ?: product
                } else product
            }

            // The lookup lambda returns null when the shown product is not among changedElements.
            // Handling that case is left to priceItemTransformation.
            override fun updatePriceInDataElements(changedElements: Collection<ProductEntity>, isImmediate: Boolean) {
                val byId = changedElements.associateBy { it.id }
                val product = product
                productState.value = priceItemTransformation(
                    product,
                    isImmediate
                ) { byId[product.id] }
            }

            // The returned suspend block performs the cart update through cartManageHelper only
            // when it is invoked, not when it is returned.
            override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity = cartManageHelper.updateItemCount(localProduct)

            override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
                when (conditionsInformer) {
                    is AdultDeliveryBottomSheet -> adultDeliveryBottomSheetEvent.postValue(conditionsInformer)
                    is Snack -> showSnackbar(conditionsInformer.optionsDS)
                }
            }
        }

        quantityPickerUIController = controller.quantityPickerUIController

        // The picker starts idle at the scanned item's own quantity.
        productState = mutableStateOf(
            value = ScannedEntityPickerModel(
                item = item,
                pickerState = controller.getIdlePickerState(item.quantity)
            )
        )
        // Pending debounced work is cancelled before the fallback value is seeded with the item's
        // id and its starting quantity.
        controller.cancelDebounceJobs()
        with(controller) {
            postUpdateFallbackValue(
                id = item.id,
                quantity = item.quantity
            )
        }
    }

    /**
     * Errors in this dialog are never shown full screen.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    /**
     * Passes the context interactor's nullable answer through unchanged.
     */
    fun isOnlineContext(): Boolean? = contextInteractor.isOnlineContext()

    /**
     * A refresh click does nothing in this dialog.
     */
    override fun onRefreshClick() { /*NOP*/ }

    fun trackProductAvailable(
        event: String,
        bottomSheetName: String,
    ) {
        // Sends the event with the bottom sheet name and the scanner success screen name as
        // parameters.
        analyticsInteractor.track(
            event, mapOf(
                "bottomsheet" to bottomSheetName,
                "screen" to EcomScreen.SCANNER_SUCCESS.screenName
            )
        )
    }

    fun trackProducеAvailable(
        event: String,
        bottomSheetName: String,
    ) {
        analyticsInteractor.track(
            event, mapOf(
                "bottomsheet" to bottomSheetName,
                "screen" to EcomScreen.FAVOURITES.screenName
            )
        )
    }

    /**
     * The controller's savedProduct is submitted again as a picker value change, and nothing
     * happens when it is null. This work runs through the view model's own launchLoadingErrorJob.
     */
    fun updateQuantity() {
        launchLoadingErrorJob {
            quantityPickerUIController.savedProduct
                ?.let(quantityPickerUIController::onPickerValueChange)
        }
    }
}
