/*
 * Shows the details of one offline order, whose id comes from the navigation arguments. The view
 * model is built with that id and publishes the order, a separate product list and fullscreen
 * error events, which onViewCreated observes and renders into the recycler adapter, the payment
 * info view or the error info view. Opening a product sets needsRefresh, so onResume reloads the
 * order once on return. onStart and onStop pair MapKit start and stop. The bottom navigation is
 * hidden while the view exists and shown again in onStop, and banner analytics are set up on the
 * view and reset on stop.
 */
package ru.sylavan.app.presentation.order.detail.offline_order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.yandex.mapkit.MapKitFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrOrderOfflineDetailBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.order.OrderProductDepartments
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.util.toNullIfBlank
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.trackFullscreenErrorV2
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.order.detail.OrderBuyType
import ru.sylavan.app.presentation.order.detail.ProductsCategoryAdapter
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment
import ru.sylavan.app.util.applyRootWindowInsets

class OfflineOrderDetailFragment :
    BaseFragment<FrOrderOfflineDetailBinding>() {

    private val safeArgs by navArgs<OfflineOrderDetailFragmentArgs>()

    private val navigator by inject<MoreNavigator>()

    /**
     * The view model receives the order id as its parameter, so the navigation arguments are read
     * when the view model is first accessed.
     */
    private val offlineViewModel by viewModel<OfflineOrderDetailViewModel> {
        parametersOf(safeArgs.orderId)
    }

    /**
     * Built on first access in onBindUi and then held by the fragment, so later onBindUi calls
     * reuse the same adapter and its listeners.
     */
    private val productsAdapterLazy = lazy {
        // On a product tap, the name passed to the product screen is the product's name if
        // toNullIfBlank keeps it, else nameOptional, else an empty string. Setting needsRefresh
        // then makes onResume reload the order when the user comes back.
        ProductsCategoryAdapter(
            onProductClickListener = { orderProduct ->
                val product = orderProduct.toLocalProduct()
                navigator.navigateFromMoreToProduct(
                    findNavController(),
                    orderProduct.id,
                    product.name.toNullIfBlank() ?: product.nameOptional.orEmpty(),
                    screenId
                )
                needsRefresh = true
            },
            addOrRemoveFavoritesClickListener = { product, isFavorite ->
                if (isFavorite) {
                    // A true flag routes to add and a false flag to remove, for the single product
                    // that was tapped.
                    offlineViewModel.addProductToFavorite(product)
                } else {
                    offlineViewModel.removedFromFavoriteClick(product)
                }
            },
            refreshProductsEvent = appViewModel.refreshProductsEvent
        )
    }

    /**
     * Assigned only in createErrorObserver, so obtainSnackbarErrorView returns null until the
     * error observer has been created.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    /**
     * Stores the snackbar view it builds, so that the ErrorHandler and obtainSnackbarErrorView
     * share one instance that is anchored to the binding root.
     */
    override fun createErrorObserver(): ErrorHandler {
        val errorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.root,
            bottomNavViewModel = bottomNavViewModel
        )
        snackbarErrorView = errorView
        return ErrorHandler(appViewModel, errorView, navParams = snackLinkNavigationParams)
    }

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    override fun obtainViewModel(): OfflineOrderDetailViewModel = offlineViewModel

    // Set after opening a product so the order is reloaded on return.
    private var needsRefresh = false

    /**
     * The receipt sheet is opened with this order's id and the OFFLINE buy type code. When the
     * sheet closes, the screen open is tracked again manually.
     */
    override fun onBindUi() {
        super.onBindUi()

        binding.productsRecyclerView.adapter = productsAdapterLazy.value
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.addToFavoritesButton.setOnClickListener {
            offlineViewModel.addAllProductToFavorite()
        }
        binding.paymentInfoView.setOpenReceiptOrderClickListener {
            ReceiptBottomSheetFragment.show(
                childFragmentManager,
                safeArgs.orderId,
                OrderBuyType.OFFLINE.code,
                onBSClosed = { manuallyTrackScreenOpen() }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one reload, so later resumes that don't follow a product visit
        // don't request the order again.
        if (needsRefresh) {
            offlineViewModel.requestOrderDetail()
            needsRefresh = false
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started and stopped together with the fragment's own start and stop.
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        // Undoes the hiding done in onViewCreated, so the bottom navigation reappears when this
        // screen stops.
        bottomNavViewModel.bottomNavVisibility.postValue(true)
        // Clears the analytics state that setUpDomainObject and setupClockedChecking build in
        // onViewCreated, so the next view starts fresh.
        offlineViewModel.bannerAnalyticsController.resetData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyRootWindowInsets()
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
        // Each order update replaces the adapter list with the order's product departments and
        // refreshes the payment info. The productsOrderDetailData observer below can replace the
        // list again.
        offlineViewModel.offlineOrderDetailData.observeSafe(viewLifecycleOwner) { order ->
            setRecyclerData(order)
            binding.paymentInfoView.setOfflineOrderData(order)
        }

        offlineViewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { event ->
            showFullscreenError(event)
        }

        offlineViewModel.productsOrderDetailData.observe(viewLifecycleOwner) { productsList ->
            renderRecyclerData(productsList)
        }

        bottomNavViewModel.bottomNavVisibility.postValue(false)
        offlineViewModel.bannerAnalyticsController.apply {
            setUpDomainObject(binding.root)
            setupClockedChecking(lifecycleScope, viewLifecycleOwner)
        }
    }

    /**
     * notifyDataSetChanged after submitList rebinds every row, even rows whose items are
     * unchanged, unlike setRecyclerData, which only submits the list.
     */
    private fun renderRecyclerData(products: List<OrderProductDepartments>) {
        productsAdapterLazy.value.submitList(products)
        productsAdapterLazy.value.notifyDataSetChanged()
    }

    private fun setRecyclerData(order: ReceiptOrder) {
        productsAdapterLazy.value.submitList(order.productDepartments)
    }

    /**
     * A null event hides the info view. For a non-null event, the view shows a title, a subtitle,
     * an icon and a retry button. For example, CF_VPN shows the VPN texts and the VPN icon.
     * NETWORK_ERROR shows the network texts with the default error icon. Every other event shows
     * the unexpected-error texts.
     */
    private fun showFullscreenError(event: ErrorEvent?) {
        trackFullscreenErrorV2(event)
        binding.infoView.visibleOrGone(event != null)
        if (event != null) {
            // A retry asks the view model to load the order detail again, which can emit a new
            // event or a null event through fullscreenErrorEvent.
            val retryAction = { offlineViewModel.requestOrderDetail() }
            var iconRes = R.drawable.ic_error_big
            val titleRes: Int
            val subtitleRes: Int
            when (event) {
                ErrorEvent.NETWORK_ERROR -> {
                    titleRes = R.string.error_network_title
                    subtitleRes = R.string.error_network_subtitle
                }
                ErrorEvent.UNEXPECTED_ERROR -> {
                    subtitleRes = R.string.error_unexpected_subtitle
                    titleRes = R.string.error_unexpected_title
                }
                ErrorEvent.CF_VPN -> {
                    titleRes = R.string.error_cf_vpn_title
                    subtitleRes = R.string.error_cf_vpn_subtitle
                    iconRes = R.drawable.ic_vpn_big
                }
                else -> {
                    subtitleRes = R.string.error_unexpected_subtitle
                    titleRes = R.string.error_unexpected_title
                }
            }
            binding.infoView.apply {
                bindTitle(titleRes)
                bindSubtitle(subtitleRes)
                bindButtonText(R.string.refresh)
                bindIcon(iconRes)
                showButton(true)
                // The listener is set on the whole info view, so a tap anywhere on it starts the
                // retry.
                setOnClickListener { retryAction() }
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.ORDER_DETAIL

    /**
     * The analytics screen parameters hold only the order id, converted by
     * convertToAnalyticsParam.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            Pair("order_id", convertToAnalyticsParam(safeArgs.orderId))
        )

    /**
     * Returns false because onViewCreated applies the root window insets itself.
     */
    override fun useDefaultSystemInsets(): Boolean = false
}
