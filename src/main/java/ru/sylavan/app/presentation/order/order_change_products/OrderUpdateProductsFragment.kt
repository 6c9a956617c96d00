/*
 * Bottom sheet for changing the products of an existing order. Its data lives in
 * UpdateOrderFlowViewModel, which is shared at activity scope. setupObservers turns the cart
 * groups into rows for CartAdapter, fills the promo code list, binds the order summary and reacts
 * to dialog, promo warning and navigation events, while a Compose view hosts the replacement
 * screen. Clicks and callbacks are objects built around this fragment. The products list is filled
 * once the view exists, and results of the replaceables sheet come back through the child fragment
 * manager. The shared view model is cleared when the fragment is destroyed.
 */
package ru.sylavan.app.presentation.order.order_change_products

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.peldalia.MultiActionLambda
import app.peldalia.OrderSummaryBindLambda
import app.peldalia.PeldaLiaCallback
import app.peldalia.PeldaLiaEventHandler
import app.ui.stubs.OrderUpdateActionClickListener
import app.ui.stubs.OrderUpdateChoiceClickListener
import dornebex.CartActionLambda
import dornebex.NavigateOrDismissClickListener
import dornebex.PromoCodeClickListener
import dornebex.PromoWarningLambda
import dornebex.UnavailableProductsLambda
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.DProductsListChangeBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.CartAdapter
import ru.sylavan.app.presentation.main.shoppinglist.delivery_points.DeliveryPointsDialogFragment
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.PromoCodeListAdapter
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.welvanex.UnavailableProductsDialog
import ru.sylavan.app.util.applyRootWindowInsets

/**
 * Экран изменения состава заказа
 */
class OrderUpdateProductsFragment : BaseOrderBottomSheetFragment<DProductsListChangeBinding>() {

    /**
     * The orderId from these arguments goes into analytics and into the promo code button.
     */
    val saveArgs: OrderUpdateProductsFragmentArgs by navArgs()

    /**
     * Koin passes this fragment's viewModel only when the activity-scoped instance is first
     * created. A later fragment gets the existing instance, built with the earlier parameter.
     */
    val updateOrderViewModel: UpdateOrderFlowViewModel by activityViewModel(parameters = { parametersOf(viewModel) })

    private val promoCodeAdapter = PromoCodeListAdapter()

    /**
     * Lazy, so it is built on first use in onViewCreated, after onServiceFeeClick below has been
     * initialised. An eager property here would read that field while it is still null.
     */
    private val productsAdapter by lazy {
        CartAdapter(
            selectedPurchaseMethodBlock = DeliveryMethodResolver(this),
            onRepeatListClick = NoOpUnitCallback,
            onCheckedStateChanged = ProductDeleteHandler(this),
            onGoToShopClicked = NoOpUnitSupplier,
            onLocalProductClicked = ProductFlowNavigationHandler(this),
            cakeTitleOnClickListener = CakeTitleSheetLauncher(this),
            addOrRemoveFavoritesClickListener = FavoriteToggleHandler(this),
            onItemFindChangesClickListener = CategoryProductListNavigator(this),
            onServiceFeeClick = onServiceFeeClick,
            productLimitEventListener = { updateOrderViewModel.trackBaseEvent("order_product_limit") },
            // An unavailable product's block opens its category, as CategoryProductListNavigator does
            onFindReplacementsClick = { categoryId ->
                categoryId?.let {
                    // Opens the product list of that category under the find-changes title; a null
                    // categoryId does nothing.
                    appNavigator.navigateFromRootToProductList(
                        null, ProductCategoryParameters(getString(R.string.goods_find_changes), it), false, screenId
                    )
                }
            },
            isBottomToolbarVisibleBlock = BottomToolbarVisibilityCheck(this),
        )
    }

    /**
     * Shows the service fee sheet on the child fragment manager and hands it a lambda that calls
     * manuallyTrackScreenOpen.
     */
    val onServiceFeeClick: () -> Unit = {
        ServiceFeeInfoBottomSheetDS.show(childFragmentManager) { manuallyTrackScreenOpen() }
    }

    /**
     * Summary amounts arrive in kopecks and are divided by 100 for the delivery points dialog.
     */
    val orderPointsItemClickListener: () -> Unit = {
        updateOrderViewModel.orderProductsSummaryAndParametersLiveData.value?.first?.let {
            // For example, a basketPrice of 123456 becomes 1234.56 and a null deliveryCost becomes
            // 0.0. The last flag is true only when the resolved method equals the pick-up code.
            DeliveryPointsDialogFragment.show(
                childFragmentManager,
                (it.minOrderPrice / 100).toInt(),
                (it.storeFreeDelivery / 100).toInt(),
                (it.basketPrice ?: 0L) / 100.0,
                (it.deliveryCost ?: 0L).toDouble() / 100,
                DeliveryMethodResolver(this)() == SelectedReceivingMethod.PICK_UP.code,
                DeliveryCostEventHandler(this)
            )
            // Tracked only when a summary exists, since it sits inside the let.
            updateOrderViewModel.trackDeliveryCostDialogEvent("delivery_cost_pop_up")
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.CHECKOUT_UPDATE_PARAMS_PRODUCTS

    override val screenParamsInitial: Map<String, String>
        get() = mapOf("order_id" to saveArgs.orderId.convertToAnalyticsParam())

    /**
     * Errors come from the shared update view model, not from this fragment's own viewModel.
     */
    override val dualErrorLiveData: LiveData<Throwable?>
        get() = updateOrderViewModel.error

    override fun obtainViewModel(): BaseViewModel = updateOrderViewModel

    /**
     * Uses binding, so it may only be called once the view exists.
     */
    override fun createLoadingObserver(): Observer<in Boolean> = LoadingObserver(binding.changeProductsLoadingView)

    override fun useDefaultSystemInsets(): Boolean = false

    override fun trackReplacementsTap() = viewModel.trackEditOrderReplacementsTap()

    override fun createErrorObserverView() {
        // The snackbar is attached to the root of this sheet and shown through its child fragment
        // manager.
        snackBarErrorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.root,
            bottomNavViewModel = bottomNavViewModel
        )
        handler = ErrorHandler(
            appActivityViewModel = appViewModel,
            errorView = snackBarErrorView,
            navParams = snackLinkNavigationParams,
        )
        // The products reload for the same order on retry; the error blocks the screen only while
        // no products have loaded yet.
        setupDualErrorHandling(
            binding.infoView,
            binding.rootFrame,
            { PeldaLiaEventHandler(this, 1).invoke(it) },
            { CartActionLambda(this, 0).invoke() as Boolean },
        )
    }

    /**
     * The layout has no order detail merge block, so the base binding of it is skipped.
     */
    override fun onBindUi() {
        // The composition is disposed with the view tree's lifecycle, which follows the fragment's
        // view, not the window.
        binding.replacementManagementCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ReplacementScreenComposable(this@OrderUpdateProductsFragment) }
        }
        setClickListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // useDefaultSystemInsets returns false, so insets are applied to the root here instead.
        binding.root.applyRootWindowInsets()
        addOnBackPressedCallback { PeldaLiaCallback(this, 2).invoke(null) }
        binding.productsRecyclerView.apply {
            // Touching productsAdapter here creates it.
            adapter = productsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.promoCodesRecyclerView.adapter = promoCodeAdapter
        // Products load only when navigation arguments exist.
        PeldaLiaEventHandler(this, 1).invoke(null)
        // postValue hides the bottom navigation on a later main-thread pass, not at once.
        bottomNavViewModel.bottomNavVisibility.postValue(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped and outlives this fragment, so it is cleared here,
        // when the fragment itself is destroyed rather than only its view.
        updateOrderViewModel.clearViewModel()
    }

    override fun setClickListeners() {
        binding.apply {
            backNavigationButton.setOnClickListener(NavigateOrDismissClickListener(this@OrderUpdateProductsFragment, 0))
            changeOrderDetailsCancelBtn.setOnClickListener(OrderUpdateChoiceClickListener(1, this@OrderUpdateProductsFragment))
            changeOrderDetailsSaveBtn.setOnClickListener(OrderUpdateActionClickListener(1, this@OrderUpdateProductsFragment))
            // The promo code click carries the order id from the navigation arguments.
            choosePromoCode.setOnClickListener(PromoCodeClickListener(this@OrderUpdateProductsFragment, saveArgs.orderId))
        }
    }

    override fun setupObservers() {
        updateOrderViewModel.loading.observe(viewLifecycleOwner, createLoadingObserver())
        updateOrderViewModel.error.observeSafe(viewLifecycleOwner) { handler.onChanged(it) }
        // A group with two products and a blank disclaimer gives a header and two product rows.
        // With a disclaimer it gives four rows, with the info block between the header and the
        // products.
        updateOrderViewModel.cartLiveData.observeSafe(viewLifecycleOwner) { groups ->
            // Groups without products add nothing, not even their header.
            productsAdapter.items = groups.filter { it.products.isNotEmpty() }.flatMap { group ->
                listOf<Any>(HeaderItem(text = group.infotext)) +
                    (if (group.disclaimer.isBlank()) emptyList() else listOf(InfoBlockItem(infoMessage = group.disclaimer))) +
                    group.products
            }
        }
        // Every value set on this LiveData, null included, is passed to OrderSummaryBindLambda.
        updateOrderViewModel.orderProductsSummaryAndParametersLiveData.observe(viewLifecycleOwner) {
            OrderSummaryBindLambda(this, 1).invoke(it)
        }
        // Replaces the whole promo list and redraws every row.
        updateOrderViewModel.promoCodesLiveData.observeSafe(viewLifecycleOwner) {
            promoCodeAdapter.setItems(it.toMutableList())
            promoCodeAdapter.notifyDataSetChanged()
        }
        // Pairs with unavailableProductsBottomSheet, which resets this LiveData to null after
        // showing the dialog.
        updateOrderViewModel.showConditionsDiffDialog.observeSafe(viewLifecycleOwner, UnavailableProductsLambda(this))
        updateOrderViewModel.promoCodeErrorLiveDate.observe(viewLifecycleOwner, EventObserver(PromoWarningLambda(this)))
        updateOrderViewModel.navigateOnSuccessWithNotificationsLiveData.observe(
            viewLifecycleOwner,
            EventObserver { MultiActionLambda(this, 2).invoke(it) }
        )
        // Results arrive only from sheets shown on this child fragment manager, and the listener
        // is removed when the view is destroyed. A missing item list is passed on as null.
        childFragmentManager.setFragmentResultListener(
            "ReplaceablesManagementBottomSheetBSResult",
            viewLifecycleOwner
        ) { _, bundle ->
            @Suppress("DEPRECATION")
            updateOrderViewModel.onNonReplaceableItemsUpdated(
                bundle.getParcelableArrayList("ReplaceablesManagementBottomSheetBSResultItems"),
                true
            )
        }
    }

    /**
     * The colour resource is resolved against the layout's context, and the whole info block
     * becomes the click target.
     */
    fun setupInfoView(text: String, @DrawableRes icon: Int, @ColorRes color: Int, clickListener: () -> Unit) {
        binding.productAdditionalInfoLayout.apply {
            logoImage.setImageResource(icon)
            titleText.text = text
            titleText.setTextColor(ContextCompat.getColor(root.context, color))
            root.setOnClickListener { clickListener() }
        }
    }

    /**
     * Shows the dialog only when a value is pending, but clears the value either way. Assigning
     * value requires the main thread.
     */
    fun unavailableProductsBottomSheet() {
        updateOrderViewModel.showConditionsDiffDialog.value?.let {
            UnavailableProductsDialog.show(childFragmentManager, purchaseMethodSolution = it)
        }
        // Clearing the value stops the dialog from being shown again when the observer fires anew.
        updateOrderViewModel.showConditionsDiffDialog.value = null
    }
}
