/*
 * Backs the online order detail screen. It loads one order by orderId, flattens its products into
 * a list of headers, products, replacements and notes for the adapter, and runs the cart,
 * favorite, cancel, repeat and copy actions. Loading starts from init and runs again after basket,
 * cancel and repeat actions, each time through fetchOrderDetails. The basket, cancel, repeat and
 * reload actions share currentJob, so a new one is dropped while another is still running.
 * Favorite actions and fetches instead take turns on orderFetchingMutex. A countdown built by
 * createTimer and run by startTimer publishes the remaining seconds in secondsToFin.
 */
package ru.sylavan.app.presentation.order.detail.online_order

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import ru.sylavan.app.data.model.request.AddAllToFavoritesListRequest
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.CartChangedItemRequest
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OrderProductTrackableEntity
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.extension.isNotFoundException
import ru.sylavan.app.data.model.response.OnlineOrderProductDepartmentsResponse
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.GroupHeader
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.ModifiedProductsHeader
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.Notification
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.toProductReplacement
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.toRegularProduct
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

class OnlineOrderDetailViewModel(
    val orderId: String,
    val orderFlowViewModel: OrderFlowViewModel,
    private val appViewModel: AppActivityViewModel,
    private val operationsInteractor: OperationsInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val orderInteractor: OrderInteractor,
    private val cartManageHelper: CartManageHelper,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val clipboard: ClipboardManager,
    private val vpnStatusRepository: VpnStatusRepository
) : BaseViewModel() {

    /**
     * Last job launched by the basket, cancel, repeat or reload actions; each of them returns
     * early while this job has not completed.
     */
    private var currentJob: Job? = null
    /**
     * Built by createTimer but only running once startTimer is called; cancelled and cleared by
     * cancelTimer and in onCleared.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Held by fetchOrderDetails and by the favorite actions, so a favorite change does not read or
     * rewrite the product list while a fetch is building it.
     */
    private val orderFetchingMutex = Mutex()

    val onlineOrderDetailData: MutableLiveData<OnlineOrderDetail> = MutableLiveData()

    /**
     * Flat adapter list built by fetchOrderDetails and rewritten by renderFavoriteFlag;
     * productsData exposes the same holder read-only.
     */
    val _productsData: MutableLiveData<List<OnlineOrderItem>> = MutableLiveData()
    val productsData: LiveData<List<OnlineOrderItem>> = _productsData

    /**
     * Whole seconds left on the countdown; 0 once it finishes.
     */
    val secondsToFin = MutableLiveData<Long>()

    private val customErrorMutable: MutableLiveData<Throwable?> = MutableLiveData()
    val customError: LiveData<Throwable?> = customErrorMutable

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()

    private val adultRestrictionEventMutable = MutableLiveData<Event<SingleItemConditionsInformer.AdultDeliveryBottomSheet>>()
    val adultRestrictionEvent: LiveData<Event<SingleItemConditionsInformer.AdultDeliveryBottomSheet>> = adultRestrictionEventMutable

    /**
     * Error handler for loads: auth failures and not-found errors go to customError, lost
     * connectivity becomes a fullscreen network error, and anything else goes through
     * postUnexpectedError. It returns true in every case.
     */
    private val onFetchError: (Throwable) -> Boolean = { throwable ->
        val isAuthFail = throwable.isAuthFail()
        if (isAuthFail || throwable.isNotFoundException()) {
            customErrorMutable.postValue(throwable)
        } else {
            if (throwable.isLostInternet()) {
                fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            } else {
                postUnexpectedError()
            }
        }
        true
    }

    /**
     * Error handler for user actions: only lost connectivity becomes a fullscreen error, and every
     * other throwable is posted to the inherited error holder. It returns true in every case.
     */
    private val onError: (Throwable) -> Boolean = { throwable ->
        if (throwable.isLostInternet()) {
            fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
        } else {
            error.postValue(throwable)
        }
        true
    }

    init {
        // Starts the first load at construction. This also sets currentJob, so the guarded actions
        // are ignored until the load completes.
        requestOrderDetail()
    }

    /**
     * Loads the detail and rebuilds the item list under orderFetchingMutex. With no modified
     * products, the list is an original header plus the grouped products with group notes.
     * Otherwise it is a modified header with the modified products and their replacements,
     * followed, when groups exist, by a second ModifiedProductsHeader with isModified false and
     * the grouped products without notes.
     */
    private suspend fun fetchOrderDetails() {
        orderFetchingMutex.withLock {
            // Clears any earlier fullscreen error before the request, so a retry does not keep
            // showing the old error.
            fullscreenErrorEvent.postValue(null)
            val detail = operationsInteractor.getOnlineOrderDetail(orderId)
            // Hands the order's nonReplaceability data to the shared order flow before the list is
            // built.
            orderFlowViewModel.setUpNonReplaceableData(detail.orderData.nonReplaceability)
            val data = mutableListOf<OnlineOrderItem>()
            if (detail.productDepartments.productsModified.isEmpty()) {
                val (groupHeader, products) = buildOriginalProducts(
                    detail,
                    detail.status
                )
                data += groupHeader
                data?.addAll(products)
            } else {
                if (detail.productDepartments.productsModified.isNotEmpty()) {
                    val (header, originalProducts) = buildModifiedProducts(
                        detail.productDepartments,
                        detail.status
                    )
                    data += header
                    data?.addAll(originalProducts)
                }
                if (detail.productDepartments.groups.isNotEmpty()) {
                    val (replacementProducts, countOriginalProducts) = buildGroupedProducts(
                        detail.productDepartments,
                        detail.status,
                        withDescription = false
                    )
                    val modifiedProductsHeader = ModifiedProductsHeader(
                        isModified = false,
                        productsCounter = countOriginalProducts,
                    )
                    data += modifiedProductsHeader
                    data?.addAll(replacementProducts)
                }
            }
            // Both holders are updated with postValue, so this can run off the main thread.
            _productsData.postValue(data)
            onlineOrderDetailData.postValue(detail)
        }
    }

    /**
     * Lists each modified product as a regular product keyed "Modified/<index>", followed by its
     * replacements, if any, all keyed "Replacement/<index>" with isFirst set only on the first.
     * The header counts modified products only: two modified products with three replacements each
     * give productsCounter 2 and a list of 8 items.
     */
    private fun buildModifiedProducts(
        response: OnlineOrderProductDepartmentsResponse,
        status: OrderDetailStatus
    ): Pair<ModifiedProductsHeader, List<OnlineProduct>> {
        var countOriginalProducts = 0
        val metaProductsInfoList = mutableListOf<OnlineProduct>()
        // Добавляем товары, которых нет в заказе
        response.productsModified.forEachIndexed { index, onlineOrderProductResponse ->
            countOriginalProducts++
            // Добавляем обычный товар
            metaProductsInfoList += onlineOrderProductResponse.toRegularProduct(
                uuid = GROUP_ID_MODIFIED + index,
                status = status,
            )

            // Если обычному товару есть замены
            val productGroupId = GROUP_ID_REPLACEMENT + index
            onlineOrderProductResponse.replacements?.forEachIndexed { replacementIndex, replacement ->
                metaProductsInfoList += replacement.toProductReplacement(
                    uuid = productGroupId,
                    isFirst = replacementIndex == 0,
                    status = status
                )
            }
        }

        val modifiedProductsHeader = ModifiedProductsHeader(
            isModified = true,
            productsCounter = countOriginalProducts,
        )

        return Pair(modifiedProductsHeader, metaProductsInfoList)
    }

    /**
     * Builds the grouped products with group notes, plus a header whose isReadyToBeChanged is true
     * only while changesTime lies in the future.
     */
    private fun buildOriginalProducts(
        detail: OnlineOrderDetail,
        status: OrderDetailStatus
    ): Pair<OriginalProductsHeader, List<OnlineOrderItem>> {
        val (products, countOriginalProducts) = buildGroupedProducts(
            productDepartments = detail.productDepartments,
            status = status,
            true
        )

        // A null changesTime counts as 0, so the difference is negative and the flag is false; a
        // changesTime one minute ahead gives about 60000 > 0, so the flag is true.
        val sum = (detail.orderData.changesTime ?: 0) - System.currentTimeMillis() > 0
        val originalProductsHeader = OriginalProductsHeader(
            isReadyToBeChanged = sum,
            omsOrderId = detail.orderData.omsOrderId,
            productsCounter = countOriginalProducts,
        )

        return Pair(originalProductsHeader, products)
    }

    /**
     * Walks the groups in order and emits, for each, a GroupHeader and then its products keyed
     * "Original/<group name>/<index>" (group "A", third product gives "Original/A/2"). When
     * withDescription is set and the group text is non-empty, a Notification follows. The returned
     * count covers products only, not headers or notes.
     */
    private fun buildGroupedProducts(
        productDepartments: OnlineOrderProductDepartmentsResponse,
        status: OrderDetailStatus,
        withDescription: Boolean
    ): Pair<List<OnlineOrderItem>, Int> {
        var countOriginalProducts = 0
        val metaProductsInfoList = mutableListOf<OnlineOrderItem>()

        // Разносим продукты по группам
        productDepartments.groups.forEachIndexed { groupIndex, group ->
            // Добавляем заголовок группы
            metaProductsInfoList += GroupHeader(
                name = group.name,
                groupIndex = groupIndex
            )
            // Добавляем все товары из группы
            group.productListResponse.forEachIndexed { productIndex, onlineOrderProductResponse ->
                countOriginalProducts++
                metaProductsInfoList += onlineOrderProductResponse.toRegularProduct(
                    uuid = GROUP_ID_ORIGINAL + group.name + '/' + productIndex,
                    status = status,
                )
            }

            // Добавляем описание в случае его наличия
            if (withDescription && group.text.isNullOrEmpty().not()) {
                metaProductsInfoList += Notification(text = group.text.orEmpty(), groupIndex = groupIndex)
            }
        }

        return Pair(metaProductsInfoList, countOriginalProducts)
    }

    /**
     * Marks as favorites, in one request, every listed product not yet marked favorite; a null
     * flag counts as not favorite. The event is tracked and the list is updated only when at least
     * one product qualifies; tracking sends quantity null.
     */
    fun addAllProductToFavorite() {
        launchLoadingErrorJob(exceptionBlock = onError) {
            orderFetchingMutex.withLock {
                productsData.value?.let { list ->
                    val orderProductRequestList = mutableSetOf<AddAllToFavoritesListRequest>()
                    val ecomOrderTrackList = mutableListOf<OrderProductTrackableEntity>()
                    for (orderProduct in list) {
                        if (orderProduct is OnlineProduct && orderProduct.favoriteFlag != true) {
                            orderProductRequestList.add(
                                AddAllToFavoritesListRequest(productId = orderProduct.productId, isFavorite = true)
                            )
                            ecomOrderTrackList.add(
                                OrderProductTrackableEntity.run { orderProduct.toTrackableEntity() }.copy(
                                    quantity = null,
                                )
                            )
                        }
                    }
                    if (orderProductRequestList.isNotEmpty()) {
                        // The event is tracked before the request is made.
                        trackOrderEvent("success_order_all_to_favorite")
                        val request = AddAllToFavoritesRequest(products = orderProductRequestList.toList())
                        catalogInteractor.addAllProductsToFavorite(
                            request = request,
                            ecomOrderTrackList,
                            screen = EcomScreen.ORDER_ORDER
                        )
                        // A null id sets the flag on every OnlineProduct in the list.
                        renderFavoriteFlag(null, true)
                    }
                }
            }
        }
    }

    /**
     * Adds one product to the cart with a quantity chosen by the order status, reports the
     * outcome, then reloads the order and the tab bar counters. The call is ignored while
     * currentJob runs.
     */
    fun addProductToBasket(product: OnlineProduct) {
        if (currentJob != null && currentJob?.isCompleted == false) return
        currentJob = launchLoadingErrorJob(exceptionBlock = onError) {
            // Before assembly the ordered quantity is used, and from ASSEMBLED on the total
            // quantity. A cancelled order prefers the total and falls back to the ordered
            // quantity. If the required quantity is null, a NullPointerException is thrown and no
            // request is sent.
            val quantity = when (product.status) {
                OrderDetailStatus.CREATED,
                OrderDetailStatus.COLLECT -> product.productQuantityNumber!!

                OrderDetailStatus.ASSEMBLED,
                OrderDetailStatus.READY_FOR_DELIVERY,
                OrderDetailStatus.IN_TRANSIT,
                OrderDetailStatus.ISSUED -> product.totalProductQuantityNumber!!

                OrderDetailStatus.CANCELED -> product.totalProductQuantityNumber ?: product.productQuantityNumber!!
            }

            val request = CartChangedRequest(
                listOf(CartChangedItemRequest(product.productId, quantity))
            )
            val result = cartManageHelper.updateItemCountFromOrderDetail(request, product.productId, EcomScreen.ORDER_ORDER)

            // A null result means success. An adult-delivery result raises the bottom sheet event,
            // a Snack result shows its own options, and any other result shows nothing.
            if (result == null) {
                showSnackBar(SnackBarMessageOptions.ALL_PRODUCT_ADDED_TO_BASKET_SUCCESSFUL)
            } else if (result is SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
                adultRestrictionEventMutable.postValue(Event(result))
            } else if (result is SingleItemConditionsInformer.Snack) {
                showSnackBar(result.options)
            }
            // The reload runs with a handler built from onFetchError, so its failures are handled
            // like load failures rather than action failures.
            withContext(createExceptionHandler(onFetchError)) {
                fetchOrderDetails()
            }
            // Counters are refreshed only after the reload returns.
            appViewModel.updateTabBarCounters()
        }
    }

    /**
     * Adds one product to favorites under the fetch mutex, tracking it with quantity 0.0, then
     * sets the flag only on products with that id.
     */
    fun addProductToFavorite(product: OnlineProduct) {
        launchLoadingErrorJob(onError) {
            orderFetchingMutex.withLock {
                catalogInteractor.addProductToFavorite(
                    product.productId,
                    productToTrack = OrderProductTrackableEntity.run { product.toTrackableEntity() }
                        .copy(quantity = 0.0),
                    screen = EcomScreen.ORDER_ORDER
                )
                renderFavoriteFlag(product.productId, true)
            }
        }
    }

    /**
     * True only for a CREATED order whose changesTime is non-null and strictly after now; the >= 0
     * and != 0 checks together exclude a difference of exactly 0. For example, 30 s ahead gives
     * 30000, so the result is true, while 5 s ago gives -5000, so it is false.
     */
    fun canCancelOrder(orderResponse: OnlineOrderDetail): Boolean {
        return (orderResponse.orderData.statusCode == OrderDetailStatus.CREATED.code &&
                orderResponse.orderData.changesTime != null
                && orderResponse.orderData.changesTime?.minus(System.currentTimeMillis()) ?: 0 >= 0
                && orderResponse.orderData.changesTime?.minus(System.currentTimeMillis()) ?: 0 != 0L)
    }

    /**
     * Stops the countdown, sends the cancel request and reloads the order; the call is ignored
     * while currentJob runs.
     */
    fun cancelOrder() {
        if (currentJob != null && currentJob?.isCompleted == false) return
        cancelTimer()
        currentJob = launchLoadingErrorJob {
            fullscreenErrorEvent.postValue(null)
            // Falls back to id 0 when the detail has not been loaded yet.
            val omsOrderId = onlineOrderDetailData.value?.orderData?.omsOrderId ?: 0
            orderInteractor.cancelOrder(omsOrderId)
            withContext(createExceptionHandler(onFetchError)) {
                fetchOrderDetails()
            }
        }
        // Tracked when the job is launched, not when the cancellation finishes.
        trackOrderEvent("success_order_cancel")
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Replaces any previous timer with one that counts down duration milliseconds in 1 s ticks; it
     * does not run until startTimer is called.
     */
    fun createTimer(duration: Long) {
        cancelTimer()
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                secondsToFin.value = 0
            }

            override fun onTick(millisUntilFinished: Long) {
                // Truncates to whole seconds: 59999 ms left gives 59.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                secondsToFin.value = seconds
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it no longer writes secondsToFin after the ViewModel is cleared.
        cancelTimer()
    }

    fun onCopyTitleClick(defaultText: String, clipboardTitle: String) {
        // Copies the order's operationType, or defaultText when the detail or that field is null.
        val extractedString = onlineOrderDetailData.value?.orderData?.operationType ?: defaultText
        val clip = ClipData.newPlainText(clipboardTitle, extractedString)
        clipboard.setPrimaryClip(clip)

        // Android 13 (API 33) and later show their own confirmation for clipboard copies, so the
        // snackbar is only shown up to API 32.
        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            showSnackBar(SnackBarMessageOptions.SUCCESSFUL_COPY)
        }
    }

    /**
     * Counterpart of addProductToFavorite: removes the favorite under the mutex and clears the
     * flag only on products with that id.
     */
    fun removedFromFavoriteClick(product: OnlineProduct) {
        launchLoadingErrorJob(onError) {
            orderFetchingMutex.withLock {
                catalogInteractor.removeProductFromFavorite(
                    product.productId,
                    productToTrack = OrderProductTrackableEntity.run { product.toTrackableEntity() },
                    screen = EcomScreen.ORDER_ORDER
                )
                renderFavoriteFlag(product.productId, false)
            }
        }
    }

    fun repeatOrderRequest() {
        if (currentJob != null && currentJob?.isCompleted == false) return
        // Returns without launching anything when the detail has not loaded or yields no repeat
        // request.
        val repeatOrderRequest = onlineOrderDetailData.value?.getRepeatOrderRequest()
            ?: return
        currentJob = launchLoadingErrorJob(exceptionBlock = onError) {
            val result = cartManageHelper.repeatOrder(
                CartChangedRequest(repeatOrderRequest),
                EcomScreen.ORDER_ORDER
            )
            // The result's options are shown in every case, unlike addProductToBasket, which
            // branches on its result.
            showSnackBar(result.options)

            withContext(createExceptionHandler(onFetchError)) {
                fetchOrderDetails()
            }
            appViewModel.updateTabBarCounters()
        }
        // Like the cancel event, this one is tracked at launch time.
        trackOrderEvent("success_order_repeat")
    }

    fun requestOrderDetail() {
        if (currentJob != null && currentJob?.isCompleted == false) return
        // Load errors go to onFetchError; the loading holder is a fresh MutableLiveData that no
        // field of this class keeps.
        currentJob = launchLoadingErrorJob(onFetchError, loadingBlock = MutableLiveData()) {
            fetchOrderDetails()
        }
    }

    fun startTimer() {
        // Does nothing when createTimer has not been called or the timer has been cancelled.
        countDownTimer?.start()
    }

    fun trackOrderCancelling(screenId: EcomScreen) {
        val buttonClickMap = mapOf(
            "button_id" to "order_cancellation",
            "button_name" to "Отменить заказ"
        )
        analyticsInteractor.track("button_click", buttonClickMap, screenId = screenId)
    }

    /**
     * Rewrites the list with a new favorite flag on every OnlineProduct when productId is null, or
     * only on products with that id; all other items stay as they are. Nothing happens before the
     * first list arrives. The value is set directly, so this must run on the main thread.
     */
    private fun renderFavoriteFlag(productId: String?, isFavorite: Boolean) {
        val current = productsData.value ?: return
        val updated = current.map { item ->
            if (item is OnlineProduct && (productId == null || item.productId == productId)) {
                item.toggleFavorite(isFavorite)
            } else item
        }
        _productsData.value = updated
    }

    fun trackOrderEvent(event: String) {
        // Every order event carries the ORDER_ORDER screen name.
        val map = mapOf("screen" to EcomScreen.ORDER_ORDER.screenName)
        analyticsInteractor.track(event, map)
    }

    fun trackShowScreenEvent() {
        val screen = EcomScreen.ORDER_ORDER

        // The same show-screen event goes to both ecom trackers.
        ecomAnalyticsInteractor.trackShowScreenEvent(screen = screen)
        oldEcomAnalyticsInteractor.trackShowScreenEvent(screen)
    }

    fun trackProductAvailable(event: String, bottomSheetName: String) {
        val map = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to EcomScreen.ORDER_ORDER.screenName
        )
        analyticsInteractor.track(event, map)
    }

    fun postUnexpectedError() {
        // Any unexpected error becomes CF_VPN while a VPN is active, and UNEXPECTED_ERROR
        // otherwise.
        val errorEvent = if (vpnStatusRepository.isVpnActive()) {
            ErrorEvent.CF_VPN
        } else {
            ErrorEvent.UNEXPECTED_ERROR
        }
        fullscreenErrorEvent.postValue(errorEvent)
    }

    companion object {
        /**
         * Key prefixes for list items: Original/ for grouped products, Modified/ for modified ones
         * and Replacement/ for their replacements.
         */
        private const val GROUP_ID_ORIGINAL = "Original/"
        private const val GROUP_ID_MODIFIED = "Modified/"
        private const val GROUP_ID_REPLACEMENT = "Replacement/"
    }
}

/**
 * Equals the 0 that the countdown's onFinish writes to secondsToFin.
 */
const val TIMER_FINISHED_VALUE = 0L
