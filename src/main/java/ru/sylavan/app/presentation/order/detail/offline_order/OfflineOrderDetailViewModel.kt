/*
 * Backs an offline order (receipt) detail screen: it loads the order by orderId into LiveData and
 * lets the user mark one product or all products as favorites, or remove one, through the catalog
 * interactor. The detail load and every favorite action share one loadingJob, so only one runs at
 * a time and any call made while another is running is silently dropped. Favorite results are
 * written straight into the product objects held by offlineOrderDetailData. The list is reposted
 * to productsOrderDetailData after a bulk add or after a failed favorite call. Errors become
 * either a fullscreen ErrorEvent or a value posted to the base class's error LiveData.
 */
package ru.sylavan.app.presentation.order.detail.offline_order

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import ru.sylavan.app.data.model.request.AddAllToFavoritesListRequest
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.analytics.OrderProductTrackableEntity
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.domain.model.order.OrderProductDepartments
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.ErrorEvent

class OfflineOrderDetailViewModel(
    val orderId: String,
    private val operationsInteractor: OperationsInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val vpnStatusRepository: VpnStatusRepository,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    /**
     * Shared gate for the detail load and all favorite actions; each public entry point returns
     * early while it is still running.
     */
    private var loadingJob: Job? = null
    /**
     * Holds the in-flight catalog call so that a second favorite request started inside a new
     * loading job is skipped while the previous one has not completed.
     */
    private var favoriteJob: Deferred<Unit>? = null
    val offlineOrderDetailData = MutableLiveData<ReceiptOrder?>()
    val productsOrderDetailData: MutableLiveData<List<OrderProductDepartments>> = MutableLiveData()
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()

    /**
     * Auth failures go to the base error stream, a lost connection shows the network screen, and
     * any other failure shows the VPN screen when a VPN is active and the generic error screen
     * otherwise.
     */
    private val detailErrorHandler: (Throwable) -> Boolean = { throwable ->
        when {
            throwable.isAuthFail -> {
                error.postValue(throwable)
            }
            throwable.isLostInternet -> {
                fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            }
            else -> {
                val errorEvent = if (vpnStatusRepository.isVpnActive())
                    ErrorEvent.CF_VPN
                else
                    ErrorEvent.UNEXPECTED_ERROR
                fullscreenErrorEvent.postValue(errorEvent)
            }
        }
        true
    }

    /**
     * Whatever the error, the current product list is reposted so the screen redraws from the
     * flags as they stand.
     */
    private val favoriteErrorHandler: (Throwable) -> Boolean = { throwable ->
        when {
            throwable.isLostInternet -> {
                fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            }
            else -> {
                error.postValue(throwable)
            }
        }
        productsOrderDetailData.postValue(offlineOrderDetailData.value?.productDepartments)
        true
    }

    /**
     * Runs during construction, before bannerWatchdog below is assigned, so the load path must not
     * touch that property.
     */
    init {
        requestOrderDetail()
    }

    private val bannerWatchdog =
        GlobusBannerWatchdog(
            analyticsInteractor,
            GlobusBannerWatchdog.ScreenType.OfflineOrderScreen(EcomScreen.ORDER_DETAIL),
        )

    val bannerAnalyticsController: GlobusBannerWatchdog
        get() = bannerWatchdog

    // Updates the favorite flag of the first matching product in each department
    private fun dismissFavoriteEvent(productId: String?, isFavorite: Boolean) {
        // Mutates the shared product objects in place and posts nothing. A product that appears in
        // several departments is updated in each of them.
        offlineOrderDetailData.value?.productDepartments?.forEach { orderProduct ->
            for (onlineOrderProduct in orderProduct.productList) {
                if (onlineOrderProduct.id == productId) {
                    onlineOrderProduct.favoriteFlag = isFavorite
                    break
                }
            }
        }
    }

    fun addAllProductToFavorite() {
        // Bulk add is ignored while a detail load or another favorite action is running.
        if ((loadingJob != null && !loadingJob!!.isCompleted)) {
            return
        }

        val itemsToAddList: MutableList<AddAllToFavoritesListRequest> = mutableListOf()
        val trackableEntityProducts = mutableListOf<OrderProductTrackableEntity>()
        // Only products whose flag is exactly false are sent. For example, flags false, true and
        // false across two departments give two request items and two trackable entities.
        offlineOrderDetailData.value?.productDepartments?.forEach { orderProduct ->
            orderProduct.productList.forEach { onlineOrderProduct ->
                if (onlineOrderProduct.favoriteFlag == false) {
                    val addAllToFavoritesListRequest = AddAllToFavoritesListRequest(
                        productId = onlineOrderProduct.id,
                        isFavorite = true
                    )
                    itemsToAddList.add(addAllToFavoritesListRequest)
                    trackableEntityProducts.add(
                        OrderProductTrackableEntity.run { onlineOrderProduct.toTrackableEntity() }
                            .copy(quantity = null)
                    )
                }
            }
        }
        // When nothing qualifies, no job is launched and no request is made.
        if (itemsToAddList.isEmpty()) return

        val addAllToFavoritesRequest = AddAllToFavoritesRequest(
            products = itemsToAddList
        )

        loadingJob = launchLoadingErrorJob(
            exceptionBlock = favoriteErrorHandler,
        ) {
            if ((favoriteJob != null && !favoriteJob!!.isCompleted)) {
                return@launchLoadingErrorJob
            }
            favoriteJob = async {
                catalogInteractor.addAllProductsToFavorite(
                    addAllToFavoritesRequest, trackableEntityProducts, EcomScreen.ORDER_DETAIL
                )
            }

            favoriteJob?.await()

            // On success every flag that is not already true is set to true, and the list is then
            // reposted so observers redraw.
            offlineOrderDetailData.value?.productDepartments?.forEach { orderProduct ->
                orderProduct.productList.forEach { onlineOrderProduct ->
                    if (onlineOrderProduct.favoriteFlag != true) {
                         onlineOrderProduct.favoriteFlag = true
                    }
                }
            }
            productsOrderDetailData.postValue(offlineOrderDetailData.value?.productDepartments)
        }
    }

    /**
     * A null product or a busy loadingJob makes the call a no-op.
     */
    fun addProductToFavorite(product: OnlineOrderProduct?) {
        if ((loadingJob != null && !loadingJob!!.isCompleted) || product == null) {
            return
        }
        loadingJob = launchLoadingErrorJob(
            exceptionBlock = favoriteErrorHandler
        ) {
            if ((favoriteJob != null && !favoriteJob!!.isCompleted)) {
                return@launchLoadingErrorJob
            }
            favoriteJob = async {
                catalogInteractor.addProductToFavorite(
                    product.id,
                    OrderProductTrackableEntity.run { product.toTrackableEntity() }
                        .copy(quantity = 0.0),
                    EcomScreen.ORDER_DETAIL
                )
            }

            favoriteJob?.await()

            // Reached only after the catalog call succeeds. A failure goes to favoriteErrorHandler
            // and leaves the flag unchanged.
            dismissFavoriteEvent(product.id, true)
        }
    }

    fun getEcommerceProductParams(product: OnlineOrderProduct): EcommerceProductParams? {
        // Within this class this LiveData is posted only by the bulk add and the favorite error
        // handler, so until one of those runs the result is null.
        val departments = productsOrderDetailData.value ?: return null
        var params: EcommerceProductParams? = null
        for (orderProduct in departments) {
            for ((index, onlineOrderProduct) in orderProduct.productList.withIndex()) {
                if (onlineOrderProduct.id == product.id) {
                    // Position is one-based. A product first in its department gives index "1",
                    // and null text or name become empty strings.
                    params = EcommerceProductParams(
                        index = (index + 1).toString(),
                        itemListId = orderProduct.text.orEmpty(),
                        itemListName = orderProduct.name.orEmpty()
                    )
                    // This exits only the inner loop, so a match in a later department overwrites
                    // an earlier one.
                    break
                }
            }
        }
        return params
    }

    fun removedFromFavoriteClick(product: OnlineOrderProduct?) {
        if ((loadingJob != null && !loadingJob!!.isCompleted) || product == null) {
            return
        }
        loadingJob = launchLoadingErrorJob(
            exceptionBlock = favoriteErrorHandler
        ) {
            if ((favoriteJob != null && !favoriteJob!!.isCompleted)) {
                return@launchLoadingErrorJob
            }
            favoriteJob = async {
                // Unlike the add paths, the trackable entity is passed with its quantity
                // unchanged.
                catalogInteractor.removeProductFromFavorite(
                    product.id,
                    OrderProductTrackableEntity.run { product.toTrackableEntity() },
                    EcomScreen.ORDER_DETAIL
                )
            }

            favoriteJob?.await()

            dismissFavoriteEvent(product.id, false)
        }
    }

    fun requestOrderDetail() {
        if ((loadingJob != null && !loadingJob!!.isCompleted)) return

        loadingJob = launchLoadingErrorJob(detailErrorHandler) {
            // Clears any previous fullscreen error before fetching, so a retry hides the error
            // screen while loading.
            fullscreenErrorEvent.postValue(null)
            val offlineOrderDetail = operationsInteractor.getOfflineOrderDetail(orderId)
            offlineOrderDetailData.postValue(offlineOrderDetail)
        }
    }

    fun trackBannerClick(analyticParams: Map<String, String>) {
        val screen = EcomScreen.ORDER_DETAIL
        // The banner click is tracked under the fixed event name with the caller's parameters and
        // the order-detail screen id.
        analyticsInteractor.track("banner_click", analyticParams, screenId = screen)
    }

    fun trackEvent(event:String) {
        // Every event from this method carries only the screen name as its parameter.
        val params = mapOf("screen" to EcomScreen.ORDER_DETAIL.screenName)
        analyticsInteractor.track(event, params)
    }
}
