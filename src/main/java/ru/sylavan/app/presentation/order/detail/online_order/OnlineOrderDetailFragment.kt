/*
 * Shows the detail screen for one online order and fills it from the LiveData of
 * OnlineOrderDetailViewModel. That view model is built from the order id in the navigation
 * arguments. It shares the activity-scoped order flow view models with the screens opened from
 * here. Each order detail emission redraws the status shield, payment block, map and delivery
 * header, and productsData feeds the product list adapter. Screens that may change the order set
 * shouldRefreshOnResume before navigation, so onResume reloads the order once on return. Errors go
 * through a snackbar handler and a dual handler, and the dual handler shows full-screen errors
 * while no order detail has loaded.
 */
package ru.sylavan.app.presentation.order.detail.online_order

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider
import onlineorder.AdultDeliverySheetHandler
import onlineorder.CancelOrderClickAction
import onlineorder.CreateOrderErrorObserver
import onlineorder.NotificationsObserver
import onlineorder.OrderActionsClickListener
import onlineorder.ReceiptSheetLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.databinding.FrOrderOnlineDetailBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.order.OnlineOrderData
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.widget.setTextColorRes
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.getTimesPattern
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.trackFullscreenErrorV2
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.ReplacementOffsetDecoration
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.groupHeaderDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.modifiedProductsHeaderDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.notificationDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.originalProductsHeaderDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.productDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.cancel_order.CancelOrderBottomSheetDS
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import ru.sylavan.app.util.applyRootWindowInsets

class OnlineOrderDetailFragment : BaseFragment<FrOrderOnlineDetailBinding>() {

    companion object {
        /**
         * Zoom level used for the camera in configureMapView when it centres on the pickup point.
         */
        private const val MAP_ZOOM = 15.0f
    }

    private val safeArgs: OnlineOrderDetailFragmentArgs by navArgs()

    /**
     * Stays null until createErrorObserver builds the snackbar error view and stores it here;
     * obtainSnackbarErrorView hands back whatever is stored.
     */
    var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; appViewModel
     * is only passed in when that instance is first created.
     */
    private val flowViewModel: OrderFlowViewModel by activityViewModel {
        parametersOf(appViewModel)
    }

    /**
     * Reading this property first resolves flowViewModel, because the flow view model is its
     * creation parameter.
     */
    internal val updateViewModel: UpdateOrderFlowViewModel by activityViewModel {
        parametersOf(flowViewModel)
    }

    /**
     * Scoped to this fragment and built with the order id from the navigation arguments, so each
     * opened order gets its own instance.
     */
    internal val viewModel: OnlineOrderDetailViewModel by viewModel {
        parametersOf(safeArgs.orderId, flowViewModel, appViewModel)
    }

    internal val navigator by inject<MoreNavigator>()

    // Set when leaving for a screen that may change the order; the order is reloaded on return.
    internal var shouldRefreshOnResume = false

    /**
     * Assigned in onBindUi; any read before that, such as a productsData emission, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: AsyncListDifferDelegationAdapter<OnlineOrderItem>

    /**
     * Gives view model factories no default creation extras; the view models here get their inputs
     * only through parametersOf.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    /**
     * Builds the handler for the dual error path. It runs the base handling first and then picks a
     * follow-up by the error code.
     */
    override fun getDualErrorHandler(errorViewFactoryBlock: () -> ErrorView) =
        object : ErrorHandler(
            appViewModel,
            errorViewFactoryBlock(),
            navParams = snackLinkNavigationParams
        ) {
            // Only the "errors" key is listed for interception by this handler.
            override fun keysToIntercept() = listOf("errors")

            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                super.handleErrorCode(errorKey, error)

                // For "order_not_found" the error view shows the server message, with a link only
                // when linkOrUrl is present; a null message is shown as an empty string.
                if (error.code == "order_not_found") {
                    val linkNavigationParams = error.linkOrUrl?.let {
                        LinkNavigationParamsWithDestination(
                            it,
                            snackLinkNavigationParams
                        )
                    }
                    errorView.showErrorMessage(
                        error.message ?: "",
                        linkNavigationParams
                    )
                } else {
                    // Every other code is turned into the view model's unexpected error instead of
                    // being shown here.
                    viewModel.postUnexpectedError()
                }
            }
        }

    /**
     * Supplies the view model's customError stream as the source the dual error handler listens
     * to.
     */
    override val dualErrorLiveData: LiveData<Throwable?>
        get() = viewModel.customError


    /**
     * Creates the product list adapter with one delegate per item kind and wires its callbacks to
     * the view model and navigator. It also binds the header, copy and payment buttons and sends
     * the screen-shown analytics event.
     */
    override fun onBindUi() {
        super.onBindUi()

        adapter = AsyncListDifferDelegationAdapter(
            OnlineOrderItem.diffUtilCallback,
            groupHeaderDelegate(),
            notificationDelegate(),
            originalProductsHeaderDelegate { orderId ->
                viewModel.trackOrderEvent("link_change_order_details")
                // Set before navigating, so coming back from the change-products screen triggers a
                // reload in onResume.
                shouldRefreshOnResume = true
                navigator.navigateFromOrderToChangeProducts(findNavController(), orderId.toString(), previousScreen = screenId)
            },
            modifiedProductsHeaderDelegate(),
            productDelegate(
                appViewModel.getPurchaseMethode(),
                { product ->
                    navigator.navigateFromMoreToProduct(findNavController(), product.productId, product.productName, previousScreen = screenId)
                    // Returning from the product card also reloads the order, because the product
                    // screen may have changed the basket or favourites.
                    shouldRefreshOnResume = true
                },
                { product, added ->
                    if (added) {
                        viewModel.addProductToFavorite(product)
                    } else {
                        viewModel.removedFromFavoriteClick(product)
                    }
                },
                { product, added ->
                    if (added) {
                        viewModel.addProductToBasket(product)
                    } else {
                        // When the callback reports the product as not added, no request is made;
                        // only the item-in-basket snackbar is shown. A null toolbar visibility
                        // counts as hidden.
                        SnackbarNotificationBuilder()
                            .fromOptions(SnackBarMessageOptions.ITEM_IN_BASKET)
                            .setShowLength(0)
                            .create(
                                binding.root,
                                bottomNavViewModel.isBottomToolbarVisible.value == true
                            )
                            .show()
                    }
                },
                null,
                appViewModel.refreshProductsEvent
            )
        )
            .also {
                // Runs once, right after the adapter is created, so the list gets the replacement
                // spacing decoration together with the new adapter.
                binding.rvOriginalProducts.addItemDecoration(ReplacementOffsetDecoration())
            }

        binding.rvOriginalProducts.adapter = adapter

        binding.onlineDetailBackButton.setOnClickListener { findNavController().popBackStack() }
        binding.copyIcon.setOnClickListener {
            // Does nothing while no order detail has loaded. The copied text is the omsOrderId
            // from the loaded data, not the navigation order id.
            viewModel.onlineOrderDetailData.value?.let {
                viewModel.trackOrderEvent("copy_number")
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Order number", it.orderData.omsOrderId.toString())
                clipboard.setPrimaryClip(clip)
                SnackbarNotificationBuilder()
                    .fromOptions(SnackBarMessageOptions.ORDER_NUMBER_COPIED)
                    .create(
                        binding.root,
                        bottomNavViewModel.isBottomToolbarVisible.value == true
                    )
                    .show()
            }
        }
        binding.onlineDetailOrderChangeBtn.setOnClickListener(OrderActionsClickListener(this, 0))
        binding.onlineDetailPaymentInfoView.apply {
            setOpenReceiptOrderClickListener { viewModel.trackOrderEvent("link_order_check"); ReceiptSheetLambda(this@OnlineOrderDetailFragment).invoke() }
            setRepeatOrderClickListener { viewModel.trackOrderEvent("link_repeat_order"); viewModel.repeatOrderRequest() }
        }
        binding.onlineDetailAddProductsToFavoritesBtn.setOnClickListener { viewModel.trackOrderEvent("add_to_favorite"); viewModel.addAllProductToFavorite() }

        // Screen-shown analytics fire when the UI is bound, not on every resume.
        viewModel.trackShowScreenEvent()
    }

    override val screenId: EcomScreen
        get() = EcomScreen.ORDER_ORDER
    /**
     * Analytics parameters for this screen, carrying the navigation order id in analytics format.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "order_id" to safeArgs.orderId.convertToAnalyticsParam()
        )

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    /**
     * The flag is cleared after one reload, so later resumes without another navigation from here
     * do not hit the network again.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            viewModel.requestOrderDetail()
            shouldRefreshOnResume = false
        }
    }

    /**
     * MapKit start and stop are paired with the fragment's own onStart and onStop, and the bottom
     * navigation is hidden for exactly that visible span. postValue applies the change on a later
     * main-thread pass.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        bottomNavViewModel.bottomNavVisibility.postValue(false)
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        bottomNavViewModel.bottomNavVisibility.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addOnBackPressedCallback {
            findNavController().popBackStack()
        }

        // Delivery orders have no pickup point, so the map container is hidden; every other buy
        // method goes through configureMapView, which may still hide it when coordinates are
        // missing. The status shield is only redrawn when orderData.status is non-null.
        viewModel.onlineOrderDetailData.observe(viewLifecycleOwner) { onlineOrderDetail ->
            if (onlineOrderDetail.buyMethod != OrderDetailBuyMethod.DELIVERY) {
                configureMapView(onlineOrderDetail)
            } else {
                binding.onlineDetailOrderMapContainer.visibility = View.GONE
            }
            onlineOrderDetail.orderData.status?.let { setUpStatusShield(onlineOrderDetail.status, onlineOrderDetail.orderData) }
            setPaymentIcon(onlineOrderDetail.buyData.paymentProvider)
            setPaymentName(onlineOrderDetail.buyData.name, onlineOrderDetail.buyData.cardNumberEnd)
            setOrderContextData(onlineOrderDetail)

            binding.onlineDetailPaymentInfoView.setUpServiceFee(onlineOrderDetail.orderData.serviceChargePrice)
            binding.onlineDetailPaymentInfoView.setOnlineData(onlineOrderDetail)
            // The cancel listener is rebuilt on each emission, so it always holds the latest order
            // detail.
            binding.onlineDetailPaymentInfoView.setCancelOrderClickListener(CancelOrderClickAction(this, onlineOrderDetail))
        }

        // Results of an order change made from screens opened here come back through the shared
        // update flow view model.
        updateViewModel.successNotificationsEvent.observe(viewLifecycleOwner, EventObserver(NotificationsObserver(this)))
        // A warning raised while adding to an existing order arrives as a one-shot event and is
        // shown by the error observer bound to this fragment.
        updateViewModel.addToExistingOrderWarningEvent.observe(viewLifecycleOwner, EventObserver(CreateOrderErrorObserver(this)))

        // AsyncListDifferDelegationAdapter diffs the new list off the main thread before it
        // updates the rows.
        viewModel.productsData.observe(viewLifecycleOwner) { products ->
            adapter.items = products
        }

        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { errorEvent ->
            showFullscreenError(errorEvent)
        }

        // Adult-restriction events are consumed once and handled by the adult delivery sheet
        // handler bound to this fragment.
        viewModel.adultRestrictionEvent.observe(viewLifecycleOwner, EventObserver(AdultDeliverySheetHandler(this)))

        binding.root.applyRootWindowInsets()

        with(binding.onlineDetailOrderMapView) {
            // The map style follows the app's dark theme at view creation; the safe call skips
            // this when the map is not available.
            map?.isNightModeEnabled = AppDelegate.isDarkThemeEnabled(context)
        }

        setupDualErrorHandling(
            binding.onlineDetailInfoView,
            binding.root,
            {
                // The first action opens the cancel sheet; the second tells whether errors are
                // shown full screen, which holds while no order detail has loaded.
                openBottomSheetToCancelOrder()
            },
            {
                viewModel.onlineOrderDetailData.value == null
            }
        )
    }

    override fun useDefaultSystemInsets(): Boolean = false

    /**
     * Builds the snackbar-based error handler and, as a side effect, stores its error view in
     * snackbarErrorView for obtainSnackbarErrorView.
     */
    override fun createErrorObserver(): ErrorHandler = ErrorHandler(
        appViewModel,
        SnackbarErrorView(
            childFragmentManager,
            binding.onlineDetailContainer,
            bottomNavViewModel = bottomNavViewModel
        ).also { snackbarErrorView = it },
        navParams = snackLinkNavigationParams
    )

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.onlineDetailLoadingView)
    override fun obtainViewModel(): OnlineOrderDetailViewModel = viewModel

    internal fun configureMapView(onlineOrderDetail: OnlineOrderDetail) {
        if (onlineOrderDetail.orderData.pvzLatitude.isNullOrEmpty() ||
            onlineOrderDetail.orderData.pvzLongitude.isNullOrEmpty()
        ) {
            binding.onlineDetailOrderMapContainer.visibility = View.GONE
            return
        }

        with(binding) {
            onlineDetailOrderMapContainer.visibility = View.VISIBLE
            val point = Point(
                onlineOrderDetail.orderData.pvzLatitude.toDouble(),
                onlineOrderDetail.orderData.pvzLongitude.toDouble()
            )

            // Turning off every gesture leaves the map as a static picture of the pickup location.
            with(onlineDetailOrderMapView.map) {
                isRotateGesturesEnabled = false
                isScrollGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomGesturesEnabled = false
            }

            // The anchor is given as fractions of the icon size: the placemark point sits 15% from
            // the icon's left edge and at its vertical middle.
            val iconStyle: IconStyle = IconStyle().setAnchor(PointF(0.15f, 0.5f))

            onlineDetailOrderMapView.map.mapObjects
                .addPlacemark(
                    point,
                    ImageProvider.fromBitmap(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_selected_hypermarket_pin
                        )?.toBitmap()
                    ),
                    iconStyle
                )

            // A zero azimuth and zero tilt give a north-up, top-down view at MAP_ZOOM.
            onlineDetailOrderMapView.map.move(CameraPosition(point, MAP_ZOOM, 0.0f, 0.0f))
        }
    }

    /**
     * The cancel sheet gets the navigation order id and a callback that reloads the order detail,
     * so the status shown after a cancel comes from a fresh request.
     */
    internal fun openBottomSheetToCancelOrder() {
        CancelOrderBottomSheetDS.show(
            childFragmentManager,
            safeArgs.orderId,
            { viewModel.requestOrderDetail() }
        )
    }

    /**
     * Matching is done on the upper-cased provider, so "visa" and "Visa" both map to the Visa
     * icon. A null or unknown provider leaves no icon and hides the view.
     */
    internal fun setPaymentIcon(paymentMethod: String?) {
        val iconRes: Int? = when (paymentMethod?.uppercase()) {
            "MASTERCARD" -> R.drawable.ic_mastercard
            "MIR" -> R.drawable.ic_mir
            "VISA" -> R.drawable.ic_visa
            "MAESTRO" -> R.drawable.ic_maestro
            "SBERPAY" -> R.drawable.ic_sberpay_big
            else -> null
        }

        with(binding.onlineDetailPaymentMethodIcon) {
            visibility = if (iconRes != null) View.VISIBLE else View.GONE
            iconRes?.let { setImageResource(it) }
        }
    }

    /**
     * Called with the payment name and the card number ending. A blank name empties the subtitle
     * even when a card ending is present. Name and ending together use the formatted string
     * resource, and a name alone is shown as is.
     */
    internal fun setPaymentName(databaseName: String?, paymentMethodName: String?) {
        binding.onlineDetailPaymentMethodSubtitle.text =
            if (databaseName.isNullOrBlank()) {
                ""
            } else if (!paymentMethodName.isNullOrBlank()) {
                getString(R.string.order_details_payment_methode_name, databaseName, paymentMethodName)
            } else {
                databaseName
            }
    }

    /**
     * The delivery title and transparent icon come straight from the buy method's resource ids.
     */
    internal fun setOrderContextData(onlineOrderDetail: OnlineOrderDetail) {
        binding.onlineDetailOrderDeliveryTitle.text = resources.getString(onlineOrderDetail.buyMethod.buyMethodName)
        binding.onlineDetailOrderDeliveryIcon.setImageResource(onlineOrderDetail.buyMethod.buyMethodIconTransparent)
    }

    /**
     * The colour and icon come from the status enum, and the title text comes from the order data.
     * changesTime is a deadline in epoch milliseconds. If it is 90000 ms ahead, the change button
     * is shown and a 90000 ms timer feeds the remaining seconds into the subtitle. A passed
     * deadline hides the button, cancels the timer and shows a zero countdown. A null changesTime
     * shows the plain status text.
     */
    internal fun setUpStatusShield(orderStatus: OrderDetailStatus, onlineOrderDetail: OnlineOrderData) {
        with(binding) {
            onlineDetailOrderStatusTitle.setTextColorRes(orderStatus.orderStatusTextColor)
            onlineDetailOrderStatusSubtitle.setTextColorRes(orderStatus.orderStatusTextColor)
            onlineDetailOrderStatusIconBg.setImageResource(orderStatus.orderStatusIcon)
            onlineDetailOrderStatusTitle.text = onlineOrderDetail.status
        }
        val orderSubtitle = onlineOrderDetail.statusText
        if (onlineOrderDetail.changesTime != null) {
            val remainingTime = onlineOrderDetail.changesTime - System.currentTimeMillis()
            if (remainingTime > 0) {
                binding.onlineDetailOrderChangeBtn.visibility = View.VISIBLE
                viewModel.run {
                    secondsToFin.observe(viewLifecycleOwner) { seconds ->
                        bindStatusText(orderSubtitle, seconds)
                    }
                    createTimer(remainingTime)
                    startTimer()
                }
            } else {
                binding.onlineDetailOrderChangeBtn.visibility = View.GONE
                viewModel.cancelTimer()
                bindStatusText(orderSubtitle, 0)
            }
        } else {
            bindStatusText(orderSubtitle, null)
        }
    }

    /**
     * A null seconds value gives the subtitle alone. Zero or less appends a fixed zero-seconds
     * label, and a positive value appends its getTimesPattern form after a space.
     */
    private fun bindStatusText(orderSubtitle: String?, seconds: Long?) {
        val formattedSeconds = seconds?.let {
            if (it > 0) {
                it.getTimesPattern()
            } else {
                "00 сек"
            }
        }

        val trackingStatusBuilder = StringBuilder().append(orderSubtitle)

        if (formattedSeconds != null) {
            trackingStatusBuilder.append(" ").append(formattedSeconds)
        }

        binding.onlineDetailOrderStatusSubtitle.text = trackingStatusBuilder.toString()
    }

    /**
     * A null event hides the info view and leaves it unbound. Otherwise the view is bound with an
     * icon, title and subtitle chosen from the event, plus a refresh button that requests the
     * order detail again. Only CF_VPN gets the VPN icon and texts; network errors get their own
     * texts, and every other event falls back to the unexpected-error set.
     */
    internal fun showFullscreenError(errorEvent: ErrorEvent?) {
        trackFullscreenErrorV2(errorEvent)

        val visible = errorEvent != null

        binding.onlineDetailInfoView.visibleOrGone(visible)

        errorEvent?.let {
            val action = {
                viewModel.requestOrderDetail()
            }
            val errorIcon: Int
            val errorTitle: Int
            val errorSubtitle: Int
            when (it) {
                ErrorEvent.NETWORK_ERROR -> {
                    errorIcon = R.drawable.ic_error_big
                    errorTitle = R.string.error_network_title
                    errorSubtitle = R.string.error_network_subtitle
                }
                ErrorEvent.UNEXPECTED_ERROR -> {
                    errorIcon = R.drawable.ic_error_big
                    errorTitle = R.string.error_unexpected_title
                    errorSubtitle = R.string.error_unexpected_subtitle
                }
                ErrorEvent.CF_VPN -> {
                    errorIcon = R.drawable.ic_vpn_big
                    errorTitle = R.string.error_cf_vpn_title
                    errorSubtitle = R.string.error_cf_vpn_subtitle
                }
                else -> {
                    errorIcon = R.drawable.ic_error_big
                    errorTitle = R.string.error_unexpected_title
                    errorSubtitle = R.string.error_unexpected_subtitle
                }
            }
            binding.onlineDetailInfoView.run {
                bindTitle(errorTitle)
                bindSubtitle(errorSubtitle)
                bindIcon(errorIcon)
                bindButtonText(R.string.refresh)
                showButton(true)
                setOnClickListener { action() }
            }
        }
    }
}
