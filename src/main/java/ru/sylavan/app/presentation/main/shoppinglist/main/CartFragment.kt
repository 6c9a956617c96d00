/*
 * Shows the shopping cart as a list and drives its two order buttons, its store header and its
 * dialogs. onCreate builds a CartController around a lazily created CartAdapter. onViewCreated
 * then subscribes to the shared CartViewModel and to the app view model, and each new
 * CartDataEntity goes through renderProducts, which rebuilds the controller's list and sets the
 * state of the bottom buttons. The lambdas handed to the adapter turn user actions into view model
 * calls, analytics events, dialogs or navigation. Most refresh paths end in getItemsFromCart,
 * whose result comes back through productsFromListLiveData. onResume also finishes flows that were
 * started before an authorization.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.databinding.FrShoppingListsMain2Binding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.add_to_order.AddToOrderDialog
import ru.sylavan.app.presentation.base.dialog.promocode.PromoCodePickerBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.BasketChangesDialog
import ru.sylavan.app.presentation.main.shoppinglist.delivery_points.DeliveryPointsDialogFragment
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.CartAdapter
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.CartController
import ru.sylavan.app.presentation.main.shoppinglist.main.cake_title.CakeTitleDialog
import ru.sylavan.app.presentation.main.shoppinglist.main.clear_cart.ClearCartDialogFragment
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import ru.sylavan.app.util.NumbersFormatter

/**
 * Cart screen on top of BaseRecyclerFragment, which asks it for the adapter, the view model and
 * the error handler through the overridden create and obtain methods.
 */
class CartFragment : BaseRecyclerFragment<FrShoppingListsMain2Binding>() {

    private val navigator: ShoppingListNavigator by inject()
    /**
     * Shared with the activity; it receives the base's appViewModel and bottomNavViewModel as Koin
     * parameters.
     */
    val cartViewModel: CartViewModel by activityViewModel { parametersOf(appViewModel, bottomNavViewModel) }

    /**
     * Built in onCreate. The observers registered in onViewCreated and the scroll listener read
     * it, so it must exist before the view is created.
     */
    private lateinit var controller: CartController
    private val onRepeatClick = { cartViewModel.trackRepeat() }

    /**
     * Adapter callback for a quantity change or a removal. The view model receives a normalized
     * action together with ecommerce params labelled with the cart title.
     */
    private val onItemChange =
        { product: LocalProduct,
          action: CartItemAction,
          isProductEvent: Boolean,
          amountDelta: Double?,
          variant: ChangeQuantityVariant ->

            val correctedAction = if (product.quantity == 0.0 || CartItemAction.DELETE == action) {
                CartItemAction.DELETE
            } else {
                CartItemAction.UPDATED
            }

            cartViewModel.onItemChanged(
                product,
                correctedAction,
                isProductEvent,
                cartViewModel.getEcommerceProductParams(
                    product.id,
                    getString(R.string.shopping_list_cart_title),
                    variant,
                    amountDelta
                )
            )
        }

    private val onGoToCatalogClick = { navigateToCatalog() }

    /**
     * Registration state taken in onCreate. onResume compares it with the current state to notice
     * that the user has just signed in.
     */
    private var wasRegistered = false

    // Action of the order button, chosen when the cart summary is rendered
    private var orderButtonAction: (() -> Unit)? = null

    /**
     * Sets the main-flow flag before it opens the product page. onStart clears the flag again when
     * this fragment becomes visible.
     */
    private val onProductOpenClick = { localProduct: LocalProduct ->
        appViewModel.setNeedNavigateToMainFlow(true)

        navigator.navigateFromShoppingListToProduct(
            navController = findNavController(),
            productId = localProduct.id,
            productName = localProduct.name.orEmpty(),
            previousScreen = EcomScreen.CART
        )
    }

    /**
     * The dialog gets two callbacks, one that reloads the cart from the view model and one that
     * only rebuilds the controller's current list.
     */
    private val onCakeTitleClick = { localProduct: LocalProduct ->
        CakeTitleDialog.show(
            childFragmentManager,
            localProduct,
            { cartViewModel.getItemsFromCart() },
            { controller.buildList() }
        )
    }

    /**
     * Opens a product list filtered to the product's category so that a replacement can be chosen.
     * A null categoryId is passed as an empty string.
     */
    private val onProductChangeClick = { product: LocalProduct ->
        val productListParameters =
            ProductCategoryParameters(getString(R.string.goods_find_changes), product.categoryId ?: "")
        cartViewModel.trackOrderProductChange(product.id)
        appViewModel.setNeedNavigateToMainFlow(true)
        appNavigator.navigateFromRootToProductList(
            findNavController(),
            productListParameters,
            false,
            EcomScreen.CART
        )
    }

    /**
     * Both the favourite change and its ecommerce params carry the cart title as the screen label.
     */
    private val onFavoriteChanged: (product: LocalProduct, isFavorite: Boolean) -> Unit =
        { product, isFavorite ->
            cartViewModel.changeFavorite(
                product,
                isFavorite,
                getString(R.string.shopping_list_cart_title),
                cartViewModel.getEcommerceProductParams(
                    product.id,
                    getString(R.string.shopping_list_cart_title)
                )
            )
        }

    private val onProductLimitEvent = { cartViewModel.trackBaseCartEvent("order_product_limit") }

    /**
     * Lazy, so it is first created when onCreate passes it to CartController, after all the
     * callback properties above it have been initialized. createAdapter hands the same instance to
     * the base class.
     */
    private val cartAdapter: CartAdapter
        by lazy {
            CartAdapter(
                onRepeatClick,
                onItemChange,
                onGoToCatalogClick,
                onProductOpenClick,
                onCakeTitleClick,
                onFavoriteChanged,
                onProductChangeClick,
                onProductLimitEvent,
                { appViewModel.getPurchaseMethode() },
                { ServiceFeeInfoBottomSheetDS.show(childFragmentManager) { manuallyTrackScreenOpen() } }
            )
        }

    /**
     * Reads the latest cart snapshot and converts the kopeck amounts by dividing them by 100. For
     * example, minOrderPrice 150050 gives 1500.5, and toInt then passes 1500.
     */
    private val onDeliveryPointsClick = {
        val cartDataEntity = cartViewModel.productsFromListLiveData.value
        val minOrderPrice = /* kopecks */cartDataEntity?.summary?.minOrderPrice?.toDouble()
            ?.let { it / 100 } ?: .0
        val freeDeliveryCost = cartDataEntity?.summary?.storeFreeDelivery?.toDouble()?.div(100) ?: .0
        cartDataEntity?.summary?.let {
            DeliveryPointsDialogFragment.show(
                childFragmentManager,
                minOrderPrice.toInt(),
                freeDeliveryCost.toInt(),
                (it.basketPrice ?: 0L) / 100.0,
                (it.deliveryCost ?: 0L).toDouble() / 100,
                appViewModel.sharedLkContext.value?.selectedPurchaseMethod == 3,
                { navigateToCatalog() }
            )
            cartViewModel.trackDeliveryCostDialogEvent("delivery_cost_pop_up")
        }
    }

    /**
     * Sends both analytics events as soon as the dialog opens. The dialog then reports its own
     * events and calls onClearAllDone only on confirmation.
     */
    private val onClearCartClick = {
        cartViewModel.trackClearDone()
        cartViewModel.trackBaseCartEvent("link_clear_all")
        ClearCartDialogFragment.show(
            childFragmentManager,
            { cartViewModel.trackClearCartDialogEvent(it) },
            { cartViewModel.onClearAllDone() }
        )
    }

    /**
     * Handler for the order button when checkout is allowed. Signed-in users go to the order
     * screen; anyone else is sent to authorization.
     */
    private val onCheckoutClick = {
        if (cartViewModel.getIsRegistered()) {
            try {
                navigator.navigateToOrderFromCard(
                    findNavController(),
                    EcomScreen.CART
                )
            } catch (e: IllegalStateException) {
                // no navigation controller available, the click is ignored
            }
        } else {
            // onResume reads this flag after authorization to open the add-to-order dialog.
            cartViewModel.isReturnFromAuthorize = true
            appNavigator.navigateToAuthFlow(screenNameEvent = EcomScreen.CART)
        }
    }

    /**
     * Merges the products of every group in the current snapshot into one list. An empty or
     * missing snapshot gives the dialog an empty list. If the dialog reports an error, the cart is
     * reloaded.
     */
    private val onAddToOrderClick = {
        val allProducts = arrayListOf<LocalProduct>()
        cartViewModel.productsFromListLiveData.value?.collection?.forEach {
            allProducts.addAll(it.products)
        }

        AddToOrderDialog.show(
            childFragmentManager,
            products = allProducts,
            errorEvent = { cartViewModel.getItemsFromCart() }
        )
    }

    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * The order of steps is tracking, then the catalog flow, then the catalog tab in the bottom
     * bar, then the main flow, which is given the cart as the previous screen.
     */
    private fun navigateToCatalog() {
        cartViewModel.trackBaseCartEvent("button_go_to_catalog")
        val screen = EcomScreen.CART
        appNavigator.navigateToCatalogFlow(screen)
        bottomNavViewModel.selectedTab.value = bottomNavViewModel.tabs[R.id.catalog]
        appNavigator.navigateToMainFlow(previousScreen = screen)
    }

    override fun onBindUi() {
        super.onBindUi()
        // Set here and not in onViewCreated because the base class calls onBindUi when it binds
        // the views.
        binding.deliveryInfo.setOnClickListener { onDeliveryPointsClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken only once per fragment instance, so returning from authorization is detected by
        // comparing against this value in onResume.
        wasRegistered = cartViewModel.getIsRegistered()
        controller = CartController(cartAdapter) {
            PromoCodePickerBottomSheet.show(
                fm = childFragmentManager,
                screenNameFromOpened = EcomScreen.CART.screenName
            )
        }.apply {
            doneHeaderItem = ActionWithTitleItem(
                getString(R.string.shopping_list_cart_title),
                getString(R.string.clear),
                onClearCartClick
            )
            repeatListItem = ClickableTextItem(getString(R.string.repeat_list))
            // Copies any promo codes that are already loaded so the first list build shows them
            // before the observer delivers fresh data.
            cartViewModel.productsFromListLiveData.value?.appliedPromocodes?.let {
                promoCodeList = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the app's status bar colour when the screen is left. onResume switches it to
        // the cart background colour.
        context?.let {
            activity?.window?.statusBarColor = it.getColorKtx(R.color.statusBarColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for the context again when either the shared or the cached context has no value
        // yet.
        if(appViewModel.sharedLkContext.value == null || appViewModel.getCachedContextMutableStateFlow().value == null){
            appViewModel.updateContext()
        }
        context?.let {
            activity?.window?.statusBarColor = it.getColorFromRes(R.color.bg_ultralight_grey)
        }
        // Reloads the cart on every resume, on top of the load in onViewCreated.
        cartViewModel.getItemsFromCart()
        // Runs only when the user was not registered when onCreate ran, is registered now and
        // reached authorization from the checkout click. The dialog opens after a 1000 ms delay,
        // and wasRegistered becomes true so it opens only once.
        if (!wasRegistered && cartViewModel.getIsRegistered() && cartViewModel.isReturnFromAuthorize) {
            binding.rootContainer.postDelayed({
                onAddToOrderClick()
            }, 1000)
            wasRegistered = true
        } else {
            // Every other resume clears the flag, so a later sign-in started elsewhere does not
            // open the dialog.
            cartViewModel.isReturnFromAuthorize = false
        }
        // A favourite change stored before authorization is replayed here only when both the
        // product and the flag are set. The favUnauthErrorEvent observer clears them through
        // resetProductFavouriteAuthorizeData.
        cartViewModel.let { model ->
            model.productIsNeedAddedToFavouriteAfterAuthorize?.let {
                model.productFavouriteAfterAuthorize?.let {
                    cartViewModel.changeFavorite(
                            model.productIsNeedAddedToFavouriteAfterAuthorize!!,
                            model.productFavouriteAfterAuthorize!!,
                            getString(R.string.shopping_list_cart_title),
                            cartViewModel.getEcommerceProductParams(
                                    model.productIsNeedAddedToFavouriteAfterAuthorize!!.id,
                                    getString(R.string.shopping_list_cart_title)
                            )
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        appViewModel.setNeedNavigateToMainFlow(false)
    }

    override fun onStop() {
        super.onStop()
        // Clears the unread-messages value while the screen is stopped. onViewCreated asks for the
        // count again only for registered users.
        cartViewModel.showUnreadMessages.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First load for this view. Its result reaches renderProducts through the
        // productsFromListLiveData observer below.
        cartViewModel.getItemsFromCart()

        appViewModel.sharedLkContext.observeSafe(viewLifecycleOwner) { updateStoreTitle(it) }

        appViewModel.clearCartEvent.observe(
            viewLifecycleOwner,
            Observer {
                cartViewModel.getItemsFromCart()
            }
        )

        appViewModel.brataVexData.observeSafe(viewLifecycleOwner) { showBrataVexIfNeeded(it) }

        // A created checkout navigates straight to the order screen. Unlike onCheckoutClick,
        // nothing here catches an IllegalStateException.
        appViewModel.checkoutCreatedEvent.observe(viewLifecycleOwner, Observer {
            navigator.navigateToOrderFromCard(
                findNavController(),
                EcomScreen.CART
            )
        })
        // Each of these events only triggers a reload of the cart, and the list is redrawn by the
        // products observer.
        cartViewModel.showPromoCodesSuccessEvent.observe(viewLifecycleOwner, Observer {
            cartViewModel.getItemsFromCart()
        })
        cartViewModel.lastUpdatedTimestamp.observeSafe(
            viewLifecycleOwner
        ) { controller.lastUpdatedTimestamp = it }
        cartViewModel.overweightEvent.observeSafe(
            viewLifecycleOwner
        ) { cartViewModel.getItemsFromCart() }
        cartViewModel.productsFromListLiveData.observeSafe(
            viewLifecycleOwner
        ) { renderProducts(it) }
        cartViewModel.showLastUpdatedBlockEvent.observeSafe(
            viewLifecycleOwner
        ) { controller.showLastUpdatedBlock = it }
        cartViewModel.showUpdateSuccess.observe(
            viewLifecycleOwner,
            Observer { scrollToTop() }
        )
        cartViewModel.loading.observeSafe(
            viewLifecycleOwner
        ) { binding.mainRecycler.swipeRefresh.isRefreshing = it }
        // Sends the user to the catalog when the view model reports an empty cart error.
        cartViewModel.emptyCartError.observe(
            viewLifecycleOwner,
            Observer { navigateToCatalog() }
        )
        cartViewModel.showUnreadMessages.observeSafe(
            viewLifecycleOwner
        ) { binding.pinedBranchView.setNotificationsUnread(it) }

        cartViewModel.favUnauthErrorEvent.observe(
            viewLifecycleOwner,
            Observer { resetProductFavouriteAuthorizeData() }
        )

        (appViewModel.sharedLkContext.value)?.run {
            updateStoreTitle(this)
            cartViewModel.setMode(this.selectedPurchaseMethod != 1)
        }

        binding.pinedBranchView.setContextChangeListener {
            appViewModel.trackFavoriteStoreOpen("ShopList")
            val method = SelectedReceivingMethod.getSelectedReceivingMethod(appViewModel.getPurchaseMethode())
            if (method != null) {
                // This passes CHAT as the screen rather than CART. Navigation is skipped when no
                // receiving method is known.
                appNavigator.navigateToPeldaLia(EcomScreen.CHAT, method)
            }
        }
        binding.pinedBranchView.setNotificationOnClickListener {
            appNavigator.navigateToMessageList(EcomScreen.CART)
        }
        if (cartViewModel.getIsRegistered()) {
            cartViewModel.countUnreadMessages()
        }

        // The action is chosen in renderProducts. Before the first render, or while no action has
        // been chosen, the tap does nothing.
        binding.secondButton.setOnClickListener {
            orderButtonAction?.invoke()
        }
        binding.firstButton.setOnClickListener {
            appNavigator.navigateToSyviDor(findNavController(), EcomScreen.CART)
        }
    }

    override fun scrollToTop() {
        binding.mainRecycler.recycler.smoothScrollToPosition(0)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        // Pull to refresh reloads the cart. The loading observer turns the spinner off again.
        binding.mainRecycler.swipeRefresh.setOnRefreshListener {
            cartViewModel.getItemsFromCart()
        }

        binding.mainRecycler.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    binding.mainRecycler.recycler.layoutManager as? LinearLayoutManager
                        ?: return

                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // The event fires each time a scroll ends with the last item fully visible. For
                // example, 10 items and position 9 send scroll_down. The NO_POSITION check stops
                // an empty list from matching, because 0 - 1 equals NO_POSITION, which is -1.
                if (controller.itemsListSize - 1 == lastVisibleItemPosition && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    cartViewModel.trackBaseCartEvent("scroll_down")
                }
            }
        })
    }

    override fun createAdapter() = cartAdapter

    override fun createErrorObserver(): ErrorHandler {
        // The view is stored so that obtainSnackbarErrorView can return the same instance.
        // Product-limit errors shown in it trigger the same analytics event as the adapter does.
        snackbarErrorView = SnackbarErrorView(
            childFragmentManager,
            binding.mainRecycler.recycler,
            bottomNavViewModel = bottomNavViewModel
        )
        snackbarErrorView?.productLimitEventListener = onProductLimitEvent
        return ErrorHandler(appViewModel, snackbarErrorView!!, navParams = snackLinkNavigationParams)
    }

    override fun obtainViewModel() = cartViewModel

    override fun obtainSnackbarErrorView() = snackbarErrorView

    /**
     * The icon follows every purchase method. The title changes only for 1 and 3 (store name) and
     * for 2 (the full address, and only when an address is set). Any other value leaves the
     * previous title in place.
     */
    fun updateStoreTitle(lkContext: LkContext) {
        binding.pinedBranchView.setStoreIcon(lkContext.selectedPurchaseMethod)

        when (lkContext.selectedPurchaseMethod) {
            1 -> binding.pinedBranchView.setTitleText(lkContext.savedStore.name)
            2 -> lkContext.address?.let {
                binding.pinedBranchView.setTitleText(it.fullAddress)
            }
            3 -> binding.pinedBranchView.setTitleText(lkContext.savedStore.name)
        }
    }

    /**
     * The controller gets the groups, the whole entity for its dates title and the promo codes
     * before buildList runs, so the list reflects the snapshot as a whole. The buttons depend on
     * the mapped summary, and a null summary leaves them as they were.
     */
    private fun renderProducts(entity: CartDataEntity) {
        controller.apply {
            undoneGroupedProducts = entity.collection.toMutableList()
            titleForCartDates.value = entity
            promoCodeList = entity.appliedPromocodes
            buildList()
        }
        entity.summary?.toDomainModel()?.let { summary ->
            with(binding) {
                // With no active orders only the second button is shown. A positive
                // allowCheckoutSum disables it and shows that amount divided by 100: 35000 is
                // formatted as 350. Otherwise it becomes the enabled checkout button.
                if (!summary.activeOrders) {
                    if (summary.allowCheckoutSum > 0L) {
                        secondButton.isEnabled = false
                        secondButton.text = resources.getString(
                            R.string.add_products_on,
                            resources.getString(
                                R.string.price_with_currency_pattern,
                                NumbersFormatter.formatPrice(summary.allowCheckoutSum.toDouble() / 100)
                            )
                        )
                        secondButton.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                        secondButton.setTextColor(Color.WHITE)
                        secondButton.background = resources.getDrawable(R.drawable.order_button_rect_primary)
                    } else {
                        secondButton.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                        secondButton.setTextColor(Color.WHITE)
                        secondButton.background = resources.getDrawable(R.drawable.order_button_rect_primary)
                        secondButton.text = resources.getString(R.string.complete_order)
                        orderButtonAction = { onCheckoutClick() }
                        secondButton.isEnabled = true
                    }
                } else {
                    firstButton.visibility = View.VISIBLE
                    firstButton.setTextColor(Color.WHITE)
                    firstButton.background = resources.getDrawable(R.drawable.order_button_rect_primary)
                    if (summary.allowCheckoutSum > 0L) {
                        secondButton.isEnabled = false
                        secondButton.text = resources.getString(
                            R.string.add_products_on,
                            resources.getString(
                                R.string.price_with_currency_pattern,
                                NumbersFormatter.formatPrice(summary.allowCheckoutSum.toDouble() / 100)
                            )
                        )
                        secondButton.background = resources.getDrawable(R.drawable.order_button_rect_secondary)
                        secondButton.setTextColor(Color.WHITE)
                        secondButton.visibility = View.VISIBLE
                    } else {
                        secondButton.isEnabled = true
                        secondButton.setTextColor(resources.getColor(R.color.primary_globus_orange))
                        secondButton.background = resources.getDrawable(R.drawable.order_button_rect_secondary)
                        secondButton.text = resources.getString(R.string.complete_new_order)
                        orderButtonAction = { onAddToOrderClick() }
                        secondButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun resetProductFavouriteAuthorizeData() {
        cartViewModel.apply {
            productIsNeedAddedToFavouriteAfterAuthorize = null
            productFavouriteAfterAuthorize = null
        }
    }

    /**
     * Shows the dialog for each list that the observer delivers, even an empty one. Closing it
     * reloads the cart.
     */
    private fun showBrataVexIfNeeded(list: List<BrataVex>) {
        BasketChangesDialog.show(
            childFragmentManager,
            brataVexModel = list.map { it.toDomainModel() },
            onFinishListener = { cartViewModel.getItemsFromCart() }
        )
        cartViewModel.trackBasketChangesDialog("produc\u0435_info_popup")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
