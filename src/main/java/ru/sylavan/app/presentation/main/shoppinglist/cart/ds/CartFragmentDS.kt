/*
 * Hosts the cart screen as a Compose fragment. FragmentListContent, called by the base list
 * fragment, subscribes to one-off events of the activity-shared CartViewModelDS, reloads data on
 * each resume and passes state plus callbacks to CartScreen, which lays out the bottom bar and
 * CartContent. User actions either go straight to the view model or open bottom sheets and
 * navigation through the child fragment manager and the navigators, and most sheets refresh the
 * cart when they finish. The isRegistered field, captured in onCreate, works with the view model's
 * returnFromAuthorize flag to carry a guest's checkout attempt across sign-in. Swipe-reveal state
 * lives in CartScreen but is reset through the view model's commonItemsStateClose value.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import android.os.Bundle
import android.view.View
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.CartGroupUIModel
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.extension.java.util.toNullIfBlank
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.add_to_order.ds.CreateOrderWarningBottomSheetDS
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.onboarding.CartOnboardingViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS
import pridetec.CartSwipeValue
import app.theme.AppThemeLocal
import theme.AppTheme

class CartFragmentDS : BaseLazyListComposeFragmentDS() {
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and keeps flags
     * such as returnFromAuthorize across navigation. The parameters lambda runs on first access,
     * which is in onCreate, and casts the host to AppActivity; any other host activity would throw
     * a ClassCastException.
     */
    override val viewModel: CartViewModelDS by activityViewModel(
        parameters = {
            parametersOf(
                (requireActivity() as AppActivity).appActivityScope,
                appActivityViewModel,
            )
        },
    )
    /**
     * Shared with the activity; consulted only to decide whether the swipe-to-delete onboarding
     * may run.
     */
    private val onboardingCartViewModel: CartOnboardingViewModelDS by activityViewModel()
    /**
     * Its selectedTab is written in navigateToCatalog so the bottom navigation highlights the
     * catalog.
     */
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel()
    private val navigator: ShoppingListNavigator by inject()
    private val catalogNavigator: CatalogNavigator by inject()

    /**
     * Does not touch list items directly: it asks the view model to change commonItemsStateClose,
     * and because CartScreen keys revealedItemId on that value, the local revealed id is reset to
     * it on the next recomposition.
     */
    fun closeAllRevealedItems() {
        viewModel.setCommonItemsStateClose("")
    }

    /**
     * A null product does nothing. The id, when present, is tracked independently of navigation,
     * and navigation to the category's product list only happens when categoryId is non-null, so a
     * product with an id but no category is tracked without leaving the cart.
     */
    internal val onFindReplacementsClick: (LocalProduct?) -> Unit = { product ->
        product?.id?.let { viewModel.trackOrderProductChange(it) }
        product?.categoryId?.let { categoryId ->
            val parameters = ProductCategoryParameters("", categoryId)
            catalogNavigator.navigateToProductList(
                findNavController(),
                true,
                parameters,
                screenId,
            )
        }
    }
    /**
     * The title handed to the product screen is name when name.toNullIfBlank() yields a value,
     * otherwise nameOptional, or an empty string if that is null too.
     */
    internal val onLocalProductClicked = { localProduct: LocalProduct ->
        navigator.navigateFromShoppingListToProduct(
            findNavController(),
            localProduct.id,
            localProduct.name.toNullIfBlank() ?: localProduct
                .nameOptional.orEmpty(),
            screenId,
        )
    }

    /**
     * Registered users are tracked and sent to the order screen. Guests get returnFromAuthorize
     * set before the auth alert is shown, so that the resume handler in FragmentListContent can
     * call this lambda again once they come back signed in.
     */
    val onCheckoutClicked = {
        if (viewModel.isRegistered) {
            try {
                viewModel.trackBeginCheckoutEvent()
                navigator.navigateToOrderFromCard(
                    findNavController(),
                    screenId,
                )
            } catch (e: IllegalStateException) {
            }
        } else {
            viewModel.returnFromAuthorize = true
            goToAuthAlert(childFragmentManager, onOkResult = { appNavigator.navigateToAuthFlow(screenNameEvent = screenId) })
        }
    }

    /**
     * Tracking happens before the sheet is shown; the callback given to the sheet calls
     * manuallyTrackScreenOpen.
     */
    internal val onServiceFeeClick = {
        viewModel.trackServiceFeeClick(screenId)
        childFragmentManager.run {
            ServiceFeeInfoBottomSheetDS.show(this) { manuallyTrackScreenOpen() }
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.CART

    /**
     * Registration state captured in onCreate and set to true after the automatic checkout on
     * resume, so a guest who signs in triggers that checkout only once while this fragment
     * instance lives.
     */
    var isRegistered = false

    /**
     * Order matters: the event is tracked first, then the catalog flow is opened, the catalog tab
     * is marked selected in the shared bottom-nav state, and only then is the main flow shown.
     */
    fun navigateToCatalog() {
        viewModel.trackBaseCartEvent("button_go_to_catalog")
        appNavigator.navigateToCatalogFlow(screenId)
        bottomNavViewModel.selectedTab.value = bottomNavViewModel.tabs[R.id.catalog]
        appNavigator.navigateToMainFlow(previousScreen = screenId)
    }

    /**
     * Shown when a guest taps the favourite icon. The first callback opens the auth flow and the
     * second reloads the cart; the remaining two are no-ops.
     */
    fun showAuthErrorBottomSheet() {
        FavoritesErrorBottomSheetFragment.show(
            childFragmentManager,
            { appNavigator.navigateToAuthFlow(screenNameEvent = screenId) },
            { viewModel.onRefresh() },
            {},
            {},
        )
    }

    /**
     * A null list shows nothing; an empty list still opens the sheet. Each BrataVex is converted
     * to its domain model, and finishing the sheet reloads the cart.
     */
    fun showBrataVexIfNeeded(basketDiffs: List<BrataVex>?) {
        if (basketDiffs != null) {
            val changes = basketDiffs.map { it.toDomainModel() }
            BasketChangesBottomSheetDS.show(
                childFragmentManager,
                brataVexModel = changes,
                onFinishListener = { viewModel.onRefresh() },
                onBSClosed = {},
            )
        }
    }

    /**
     * Opens replacement settings in the Cart scenario and reloads the cart when the sheet reports
     * back.
     */
    fun showRepleacementManagementBs() {
        ReplaceablesManagementBottomSheetBS.show(
            childFragmentManager,
            ReplaceablesManagementScenario.Cart,
        ) { viewModel.onRefresh() }
    }

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The accept and cancel choices of the adult-delivery sheet are both reported back to the
        // view model, which owns what happens to the item identified by itemId.
        viewModel.showConditionsDiffDialog.ObserveEvent { conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet ->
            AdultRestrictionBottomSheetDS.show(
                childFragmentManager,
                conditionsInformer.itemId,
                onBSClosed = { viewModel.onCartConditionsDiffDialogCancel() },
                onFinishListener = { _, _, _ -> viewModel.onCartConditionsDiffDialogAccept() },
            )
        }

        // Each order error subtype is mapped to its own EcomScreen, which goes to the warning
        // sheet for analytics. A null message falls back to the default error string, and the
        // sheet's action retries onAddToOrderClick.
        viewModel.addToExistingOrderWarningEvent.ObserveEvent { error: AppError.OrderError ->
            val ecomScreen = when (error) {
                is AppError.OrderError.OrderWeigthErrorOrder -> EcomScreen.CART_OVERWEIGHT
                is AppError.OrderError.CannotAddToExistingOrderErrorOrder -> EcomScreen.CART_CREATE_NEW_ORDER
                is AppError.OrderError.UnsuccessfullyAddedItemsToOrder -> EcomScreen.CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER
            }
            CreateOrderWarningBottomSheetDS.show(
                error.message ?: getString(R.string.default_error_msg),
                ecomScreen,
                childFragmentManager,
                { viewModel.onAddToOrderClick() },
            )
        }

        // Keyed on Unit, so collection starts once per composition and lasts until
        // FragmentListContent leaves composition; null emissions are ignored by
        // showBrataVexIfNeeded.
        LaunchedEffect(Unit) {
            viewModel.brataVexEvent.collect { showBrataVexIfNeeded(it) }
        }

        // Every resume reads the cart again; a guest who left checkout to sign in continues to
        // checkout once, on the first resume after signing in.
        LifecycleResumeEffect(Unit) {
            viewModel.getInitialData()
            // All three conditions are needed: a guest when the fragment was created, signed in
            // now, and having tapped checkout as a guest. For example, false, true and true lead
            // to checkout; any other combination clears the flag so a later unrelated sign-in does
            // not jump to checkout.
            if (!isRegistered && viewModel.isRegistered && viewModel.returnFromAuthorize) {
                onCheckoutClicked()
                isRegistered = true
            } else {
                viewModel.returnFromAuthorize = false
            }
            // LifecycleResumeEffect requires its block to end with onPauseOrDispose; nothing needs
            // undoing on pause here.
            onPauseOrDispose { }
        }

        // The argument false is passed to AppTheme here and in the previews alike.
        AppTheme(false) {
            val uiState by viewModel.uiState.collectAsState()
            val header by viewModel.header.collectAsState()
            val appContext by viewModel.appContext.collectAsState()
            // The callbacks mix plain lambdas, which call the view model directly, with callable
            // helper objects built around this fragment, which open sheets or snackbars. The
            // refresh flag is passed on as isAdultSpecified.
            CartScreen(
                listState = listState,
                header = header,
                appContext = appContext,
                uiState = uiState,
                onClearAll = ShowClearCartSheetAction(this),
                onPromocodesClick = ShowPromoCodePickerAction(this),
                onFavoriteIconClick = { product, isFavorite ->
                    if (viewModel.isRegistered) {
                        viewModel.onFavoriteIconClick(product, isFavorite)
                    } else {
                        showAuthErrorBottomSheet()
                    }
                },
                onAdultCheck = AgeRestrictionCheckReference(this to screenId.screenName),
                onProductLimitBlock = ShowQuantityValidationSnackbar(this),
                onCakeTitleClicked = CakeTitleSheetLauncher(this),
                onLocalProductClicked = onLocalProductClicked,
                onAddToOrderClick = { viewModel.onAddToOrderClick() },
                onOrderClick = { overweight, message -> OverweightHandler(this)(overweight, message) },
                changeProductQuantityListener = { model, isIncrease, quantity, variant ->
                    viewModel.changeProductQuantity(model, isIncrease, quantity, variant)
                },
                showPickerEventListener = { picker, isShown -> viewModel.onShowPicker(picker, isShown) },
                orderPointsItemClick = CartDeliveryCostLambda(this),
                onDeleteClick = { model, trackData -> viewModel.onDeleteClick(model, trackData) },
                onReplacementsAboutClick = CartReplacementInfoLambda(this),
                onSetReplacementsClick = { showRepleacementManagementBs() },
                onRefreshClick = onRefresh,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isAdultSpecified = isRefreshing,
                error = error,
            )
        }
    }

    @Composable
    fun CartScreen(
        listState: LazyListState,
        header: Header?,
        appContext: AppContext?,
        uiState: CartContract.UiState,
        onClearAll: () -> Unit,
        onPromocodesClick: () -> Unit,
        onFavoriteIconClick: (LocalProduct, Boolean) -> Unit,
        onAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
        onProductLimitBlock: () -> Unit,
        onCakeTitleClicked: (LocalProduct) -> Unit,
        onLocalProductClicked: (LocalProduct) -> Unit,
        onAddToOrderClick: () -> Unit,
        onOrderClick: (Float?, String?) -> Unit,
        changeProductQuantityListener: (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
        showPickerEventListener: (PickerUIModel, Boolean) -> Unit,
        orderPointsItemClick: (Summary) -> Unit,
        onDeleteClick: (LocalCartProductPickerModel, TrackProductCardData) -> Unit,
        onReplacementsAboutClick: () -> Unit,
        onSetReplacementsClick: () -> Unit,
        onRefreshClick: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isAdultSpecified: Boolean,
        error: AppError?,
    ) {
        val backgroundColor = AppThemeLocal.colors.backgroundSecondary
        val topBar: @Composable () -> Unit = {
            CartTopBar(
                header = header,
                appContext = appContext,
                backgroundColor = backgroundColor,
                onNavigate = onNavigate,
            )
        }
        // Set by OnboardingState; it takes effect only through onboardingAnchorTarget.
        var onboardingAnchor by remember { mutableStateOf<CartSwipeValue?>(null) }
        // Keyed on commonItemsStateClose, so any change to that view-model value replaces whatever
        // item the user had swiped open. Between such changes, CartContent updates it through
        // onRevealedItemChange.
        var revealedItemId by remember(uiState.commonItemsStateClose) {
            mutableStateOf(uiState.commonItemsStateClose)
        }
        // Collapse swiped items whenever scrolling starts or stops
        LaunchedEffect(listState.isScrollInProgress) {
            // Also runs once when the screen first composes, because LaunchedEffect starts on
            // entering composition.
            closeAllRevealedItems()
        }
        var itemIdForOnboarding by remember { mutableStateOf<String?>(null) }
        var screenState by remember { mutableStateOf(CartScreenState.Ordinary) }
        // Reads as null unless the screen is in Onboarding, so a stored anchor has no effect in
        // the Ordinary state.
        val onboardingAnchorTarget by remember(screenState, onboardingAnchor) {
            mutableStateOf(
                when (screenState) {
                    CartScreenState.Onboarding -> onboardingAnchor
                    else -> null
                },
            )
        }

        // The loading flag is passed as isRefreshing, so onboarding never starts while data is
        // loading.
        OnboardingState(
            isAdultSpecified,
            uiState.productsGrouped,
            { onboardingCartViewModel.canShowSwipeToDeleteOnboarding() },
            { screenState = it },
            { itemIdForOnboarding = it },
            { onboardingAnchor = it },
        )

        // Visible only with no error, a non-null summary and at least one product group. An empty
        // cart or a failed load therefore hides the checkout bar.
        val showBottomBar by remember(isAdultSpecified, error, uiState.productsGrouped) {
            mutableStateOf(error == null && uiState.summary != null && uiState.productsGrouped.isNotEmpty())
        }
        val isBottomBarEnabled by remember(isAdultSpecified, error) {
            // The bar stays visible while loading but cannot be tapped.
            mutableStateOf(!isAdultSpecified)
        }

        // The wrapper gets an empty top bar, no error and no loading state because CartContent
        // receives the real top bar, error and loading flag and draws them itself; the wrapper
        // still handles side effects, refresh and navigation.
        BasicScreenDSNew(
            modifier = Modifier,
            // block2 sits below the content, pinned to the bottom of the screen.
            block2 = {
                if (showBottomBar) {
                    CartBottomBar(
                        summary = uiState.summary,
                        isEnabled = isBottomBarEnabled,
                        isLoading = isAdultSpecified,
                        overweight = uiState.overweight,
                        overweightMessage = uiState.overweightMessage,
                        onAddToOrderClick = onAddToOrderClick,
                        onOrderClick = onOrderClick,
                    )
                }
            },
            topBar = {},
            containerColor = backgroundColor,
            error = null,
            isLoading = false,
            sideEffect = sideEffect,
            onRefreshClick = onRefreshClick,
            onNavigate = onNavigate,
        ) {
            // Revealed-item state, the onboarding target and the fragment-level lambdas all meet
            // here. Closing all revealed items goes through the view model, not through
            // onRevealedItemChange.
            CartContent(
                error = error,
                backgroundColor = backgroundColor,
                listState = listState,
                isLoading = isAdultSpecified,
                onRefreshClick = onRefreshClick,
                topBar = topBar,
                uiState = uiState,
                onNavigate = onNavigate,
                onClearAll = onClearAll,
                orderPointsItemClick = orderPointsItemClick,
                appContext = appContext,
                onFavoriteIconClick = onFavoriteIconClick,
                onAdultCheck = onAdultCheck,
                onProductLimitBlock = onProductLimitBlock,
                changeProductQuantityListener = changeProductQuantityListener,
                showPickerEventListener = showPickerEventListener,
                onCakeTitleClicked = onCakeTitleClicked,
                itemIdForOnboarding = itemIdForOnboarding,
                revealedItemId = revealedItemId,
                onRevealedItemChange = { revealedItemId = it },
                onboardingAnchor = onboardingAnchorTarget,
                onLocalProductClicked = onLocalProductClicked,
                onDeleteClick = onDeleteClick,
                onPromocodesClick = onPromocodesClick,
                onReplacementsAboutClick = onReplacementsAboutClick,
                onSetReplacementsClick = onSetReplacementsClick,
                onFindReplacementsClick = onFindReplacementsClick,
                onCheckoutClicked = onCheckoutClicked,
                onServiceFeeClick = onServiceFeeClick,
                onCloseAllRevealedItems = { closeAllRevealedItems() },
            )
        }
    }

    @Composable
    fun CartSkeletonScreen() {
        // A single-item list that holds the skeleton content, drawn on the theme background and
        // clipped to the medium shape.
        LazyColumn(
            modifier = Modifier
                .background(AppThemeLocal.colors.background, RectangleShape)
                .clip(AppTheme.shapes.medium),
        ) {
            item { CartSkeletonContent() }
        }
    }

    @Composable
    fun OnboardingState(
        isRefreshing: Boolean,
        collection: Collection<CartGroupUIModel>,
        canShowSwipeToDeleteOnboarding: () -> Boolean,
        screenState: (CartScreenState) -> Unit,
        itemIdForOnboarding: (String) -> Unit,
        targetOnboardingAnchor: (CartSwipeValue) -> Unit,
    ) {
        // Restarts whenever the product groups or the loading flag change, and bails out while
        // loading, on an empty cart, or when the onboarding view model refuses.
        LaunchedEffect(collection, isRefreshing) {
            if (isRefreshing || collection.isEmpty() || !canShowSwipeToDeleteOnboarding()) return@LaunchedEffect
            // Takes the first group whose first product has a non-null id and skips empty groups.
            // For groups [[], [p7, p8]], p7's id is chosen. If no group qualifies, the screen
            // state is left unchanged.
            val itemId = collection.firstNotNullOfOrNull { group -> group.listProductsUIModel.firstOrNull()?.id }
            if (itemId != null) {
                itemIdForOnboarding(itemId)
                targetOnboardingAnchor(CartSwipeValue.Revealed)
                // The item id and the Revealed anchor are set before switching to Onboarding, so
                // onboardingAnchorTarget already has an anchor when the state change recomputes
                // it.
                screenState(CartScreenState.Onboarding)
            }
        }
    }

    @Composable
    private fun CartScreenPreview() {
        AppTheme(false) {
            // Default UiState with no summary or groups, so this preview shows the screen without
            // the bottom bar.
            CartScreen(
                listState = rememberLazyListState(),
                header = null,
                appContext = null,
                uiState = CartContract.UiState(),
                onClearAll = {},
                onPromocodesClick = {},
                onFavoriteIconClick = { _, _ -> },
                onAdultCheck = null,
                onProductLimitBlock = {},
                onCakeTitleClicked = {},
                onLocalProductClicked = {},
                onAddToOrderClick = {},
                onOrderClick = { _, _ -> },
                changeProductQuantityListener = { _, _, _, _ -> },
                showPickerEventListener = { _, _ -> },
                orderPointsItemClick = {},
                onDeleteClick = { _, _ -> },
                onReplacementsAboutClick = {},
                onSetReplacementsClick = {},
                onRefreshClick = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                isAdultSpecified = false,
                error = null,
            )
        }
    }

    @Composable
    private fun CartSkeletonScreenPreview() {
        AppTheme(false) {
            CartSkeletonScreen()
        }
    }

    /**
     * Builds three CategoryBanner values from fixed data; two of them share the id 13.
     */
    fun getMockBanners(): List<CategoryBanner> = listOf(
        CategoryBanner(
            11,
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRfCBQAq4fDkjizcfZGBW_6ir3gL4Kd8b_3fA&s",
            "https://google.ru/",
            BannerAdvertisingMarkingBusinessEntity("awf", "awf", "awfk", "awpfkawpfkwa"),
        ),
        CategoryBanner(
            13,
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRfCBQAq4fDkjizcfZGBW_6ir3gL4Kd8b_3fA&s",
            "https://google.com/",
            BannerAdvertisingMarkingBusinessEntity("awf", "awf", "awfk", "awpfkawpfkwa"),
        ),
        CategoryBanner(
            13,
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRfCBQAq4fDkjizcfZGBW_6ir3gL4Kd8b_3fA&s",
            "https://google.com/",
            BannerAdvertisingMarkingBusinessEntity("awf", "awf", "awfk", "awpfkawpfkwa"),
        ),
    )

    /**
     * Returning true tells the caller the destination was handled; only CartNavigation.ToCatalog
     * is handled here, and every other destination is left to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        if (destination == CartContract.CartNavigation.ToCatalog) {
            navigateToCatalog()
            return true
        }
        return false
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view already exists when CartEventsCollector starts collecting
        // this fragment's events.
        CartEventsCollector(this).collect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to viewModel happens here, which creates or fetches the activity-scoped
        // instance, and the registration state captured now is the baseline the resume handler
        // compares against.
        isRegistered = viewModel.isRegistered
    }
}
