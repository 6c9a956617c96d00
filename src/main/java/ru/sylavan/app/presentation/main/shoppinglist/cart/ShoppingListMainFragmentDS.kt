/*
 * Renders the current shopping list as a fragment whose Compose content draws a context toolbar, a
 * bottom action panel and a pull-to-refresh list of pending products followed by bought ones, each
 * row swipeable to reveal copy and delete actions. State comes in from the activity-scoped
 * ShoppingListMainViewModelDS's uiState and from the activity view model's header LiveData and
 * app-context StateFlow. One-shot signals from ShoppingListsFlowViewModel are turned into bottom
 * sheets, snackbars, share handlers or a fresh requestData call. User actions leave through
 * lambdas that FragmentListContent wires into ShoppingListScreen, reaching either the view model
 * or ShoppingListNavigator. At most one row is meant to stay swiped open: the view model holds
 * that row's id, every row compares it with its own id, and scrolling, refreshing or
 * swipe-dismissing resets it through closeAllRevealedItems.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.foundation.clickable
import app.counter.ButtonType
import app.counter.LabeledButton
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyShoppingListError
import ru.sylavan.app.designsystem.helpers.FullscreenNoShoppingLists
import ru.sylavan.app.designsystem.helpers.FullscreenUnexpectedError
import ru.sylavan.app.util.GlobusDateFormatter
import pridetec.RevealState
import pridetec.CartRevealItemInfo
import pridetec.SwipeActionWidth
import pridetec.SwipeableItem
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.designsystem.globusviews.GContextToolbar
import ru.sylavan.app.designsystem.globusviews.GToolbarData
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.convertToPickerUIModel
import ru.sylavan.app.domain.model.formPriceRepresentation
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheckStub
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListBottomSheetDS
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import theme.AppTheme
import theme.LocalAppColors

/**
 * Hosts the shopping list screen on top of BaseLazyListComposeFragmentDS, which supplies the list
 * state, refresh flag, error, side effects and navigation callbacks that FragmentListContent
 * receives.
 */
class ShoppingListMainFragmentDS : BaseLazyListComposeFragmentDS() {

    /**
     * Activity-scoped, so the instance is shared within the activity; it is read lazily inside
     * viewModel's parameters lambda, so it is created before the main view model when that view
     * model is first built.
     */
    private val bottomNavViewModel by activityViewModel<BottomNavViewModel>()

    /**
     * Scoped to the activity rather than the fragment, so uiState and the open-row id survive
     * recreation of this fragment's view; the Koin parameters only take effect when the activity
     * scope has no instance yet.
     */
    override val viewModel by activityViewModel<ShoppingListMainViewModelDS>(
        parameters = { parametersOf(appActivityViewModel, bottomNavViewModel) }
    )

    /**
     * Used only by getTotalCountString to pick the word form that matches a product count.
     */
    private val declensionInteractor by inject<DeclensionInteractor>()

    /**
     * Activity-scoped, so signals posted to this view model from elsewhere in the same activity
     * reach the observers registered in FragmentListContent.
     */
    private val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()

    /**
     * Every navigation out of this screen goes through it: product card, list settings, list of
     * lists, and the list picker used when copying a product.
     */
    internal val shoppingListNavigator by inject<ShoppingListNavigator>()

    /**
     * Called when a scroll starts or ends, on both refresh paths and on swipe-dismiss; it writes
     * through the view model's commonItemsStateClose value, which each row compares with its own
     * id to decide whether it is forced closed.
     */
    fun closeAllRevealedItems() {
        viewModel.setCommonItemsStateClose("")
    }

    /**
     * Returns empty creation extras in place of the fragment's default ones, so anything that
     * reads extras from this fragment gets no arguments or saved-state keys through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Passed to product navigation, and its name is bound with this fragment into the age check
     * handed to every row.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.SHOPPING_LIST_MAIN

    /**
     * Collects the three state sources, registers all LiveData observers once, reloads on every
     * resume, then hands everything to ShoppingListScreen inside the app theme; the parameters
     * come from the base fragment unchanged.
     */
    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Null until the header LiveData emits; the toolbar below falls back to defaults for each
        // missing field.
        val header by appActivityViewModel.headerLiveData.observeAsState()
        // Collection stops below STARTED, so uiState changes made while the screen is stopped
        // appear on the next start.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Unlike uiState, this is collected without lifecycle awareness; it is used only to decide
        // whether the quantity picker is enabled.
        val appContext by appActivityViewModel.getAppContextStateFlow().collectAsState()

        // Runs each time the lifecycle reaches STARTED.
        LifecycleStartEffect(Unit) {
            // The answer arrives later through showOnboarding, which is observed below and opens
            // the onboarding sheet.
            viewModel.checkOnboarding()
            // Nothing to undo when the lifecycle stops.
            onStopOrDispose { }
        }

        // Registered once per composition, not on every start: every observer below is bound to
        // viewLifecycleOwner, which outlives a stop, so LiveData drops it only when the fragment
        // view is destroyed.
        LaunchedEffect(Unit) {
            // A change of the default list only triggers a reload; the screen never edits uiState
            // itself.
            flowViewModel.defaultListChangedLiveData.observe(
                viewLifecycleOwner,
                EventObserver { viewModel.requestData() }
            )
            // The handler gets this fragment so it can call back into its members, such as the
            // internal message methods.
            viewModel.listInvitationAcceptedLiveData.observeSafe(viewLifecycleOwner, InvitationAcceptedHandler(this@ShoppingListMainFragmentDS))
            // The emitted value is the name of the list that already holds the product, inserted
            // into the error snackbar text.
            flowViewModel.errorMessageLiveData.observe(viewLifecycleOwner, EventObserver(::showErrorMessage))
            flowViewModel.successMessageOnCopyLiveData.observe(
                viewLifecycleOwner,
                EventObserver(::showSuccessMessageOnCopy)
            )
            // Shown in childFragmentManager, so the sheet belongs to this fragment's view
            // hierarchy.
            viewModel.showOnboarding.observeSafe(viewLifecycleOwner) {
                ShoppingListOnboardingBottomSheetDS.show(childFragmentManager, onBSClosed = {})
            }
            // The emitted value is passed straight to the rename sheet as its argument.
            flowViewModel.shoppingListRenamingSignal.observe(
                viewLifecycleOwner,
                EventObserver { RenameListBottomSheetDS.show(childFragmentManager, it) }
            )
            // Renaming, default-list creation, deletion, explicit requests and leaving a list all
            // end in requestData, so after each of them the whole screen is fetched again.
            flowViewModel.isListRenamedEvent.observe(
                viewLifecycleOwner,
                EventObserver { viewModel.requestData() }
            )
            flowViewModel.defaultListCreatedEvent.observe(
                viewLifecycleOwner,
                EventObserver { viewModel.requestData() }
            )
            flowViewModel.shoppingListDeletedLiveData.observe(
                viewLifecycleOwner,
                EventObserver { viewModel.requestData() }
            )
            // Deletion, creation, leaving and shared-list onboarding are handled by separate
            // handler objects that receive this fragment for their sheets and navigation.
            flowViewModel.shoppingListDeletionSignal.observe(
                viewLifecycleOwner,
                EventObserver(ShowDeleteListSheet(this@ShoppingListMainFragmentDS))
            )
            flowViewModel.shoppingListCreatingSignal.observe(
                viewLifecycleOwner,
                EventObserver(ShowRenameListSheet2(this@ShoppingListMainFragmentDS))
            )
            flowViewModel.shoppingListRequestSignal.observe(
                viewLifecycleOwner,
                EventObserver { viewModel.requestData() }
            )
            flowViewModel.navigateToToLeaveListSignal.observe(
                viewLifecycleOwner,
                EventObserver(ShowLeaveListSheet(this@ShoppingListMainFragmentDS))
            )
            flowViewModel.navigateToToMultiListsOnboardingSignal.observe(
                viewLifecycleOwner,
                EventObserver(ShowSharedListsOnboardingSheet(this@ShoppingListMainFragmentDS))
            )
            flowViewModel.leftListLiveData.observeSafe(viewLifecycleOwner) {
                viewModel.requestData()
            }
            // Sharing an invitation link, accepting an invitation from the activity and sharing
            // the list as text are each delegated to a handler that receives this fragment.
            flowViewModel.listInvitationLinkLiveData.observeSafe(viewLifecycleOwner, ShareTextHandler(this@ShoppingListMainFragmentDS))
            appActivityViewModel.shoppingListInvitationLiveData.observeSafe(viewLifecycleOwner, AcceptInvitationHandler(this@ShoppingListMainFragmentDS))
            flowViewModel.shoppingListAsTextLiveData.observeSafe(viewLifecycleOwner, ShareListTextHandler(this@ShoppingListMainFragmentDS))
        }

        // Runs on every resume, including the first, so coming back from product, settings or
        // list-of-lists screens always reloads the list.
        LifecycleResumeEffect(Unit) {
            viewModel.requestData()
            // Nothing to undo when the lifecycle pauses.
            onPauseOrDispose { }
        }

        // ShoppingListScreen reads every background and text color from LocalAppColors, inside
        // this theme.
        AppTheme(false) {
            // Product taps pass the product id, its name and screenId to the navigator; quantity
            // changes forward only the product and the increase flag to the view model, and the
            // quantity and variant values are dropped here.
            ShoppingListScreen(
                listState = listState,
                header = header,
                context = appContext,
                uiState = uiState,
                onLocalProductClicked = { product ->
                    shoppingListNavigator.navigateFromShoppingListToProduct(findNavController(), product.shortProduct.id, product.shortProduct.name, screenId)
                },
                onCheckedChange = { product, isChecked -> viewModel.onCheckBoxChanged(product, isChecked) },
                onNoAvailableBtnClick = { _ -> },
                showPickerEventListener = { _, _ -> },
                changeProductQuantityListener = { product, isIncrease, quantity, variant ->
                    viewModel.onQuantityChanged(product, isIncrease)
                },
                onProductLimitBlock = ShowQuantityValidationSnackbar(this),
                isAdultCheck = Pair(this, screenId.name)::proceedWithAgeRestrictionCheckStub,
                onDeleteClick = { product -> viewModel.onDeleteProduct(product) },
                onClearAllBought = { viewModel.onClearAllDone() },
                onRepeatList = { viewModel.onRepeatList() },
                onInfoClicked = { date -> showActualInfoMessage(date) },
                onCopyClick = { product -> navigateToCopy(product) },
                onNoShoppingLists = { flowViewModel.navigateToShoppingListCreating() },
                goToProductAdding = NavigateToSearch(this),
                goToSettings = {
                    uiState.listData?.let {
                        // Settings open only when a list is loaded; with listData null the tap
                        // does nothing.
                        shoppingListNavigator.navigateToShoppingListSettings(findNavController(), it)
                    }
                },
                goToListOfLists = { shoppingListNavigator.navigateToShoppingLists(findNavController()) },
                onRefreshClick = onRefresh,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isRefreshing = isRefreshing,
                error = error
            )
        }
    }

    @Composable
    fun ShoppingListScreen(
        modifier: Modifier
    ) {
        LazyColumn(modifier = modifier) {
            item { }
            item { }
        }
    }

    /**
     * Draws the toolbar, bottom panel and list from the values it receives; besides its lambdas it
     * also writes the open-row id through closeAllRevealedItems and
     * viewModel.setCommonItemsStateClose, so it depends on this fragment instance.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShoppingListScreen(
        listState: LazyListState,
        header: Header?,
        context: AppContext?,
        uiState: ShoppingListContract.UiState,
        onLocalProductClicked: (ShoppingListProduct) -> Unit,
        onCheckedChange: (ShoppingListProduct, Boolean) -> Unit,
        onNoAvailableBtnClick: (ShoppingListProduct) -> Unit,
        showPickerEventListener: (PickerUIModel, Boolean) -> Unit,
        changeProductQuantityListener: (ShoppingListProduct, Boolean, Double, ChangeQuantityVariant) -> Unit,
        onProductLimitBlock: () -> Unit,
        isAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
        onDeleteClick: (ShoppingListProduct) -> Unit,
        onClearAllBought: () -> Unit,
        onRepeatList: () -> Unit,
        onInfoClicked: (String) -> Unit,
        onCopyClick: (ShoppingListProduct) -> Unit,
        onNoShoppingLists: () -> Unit,
        goToProductAdding: () -> Unit,
        goToSettings: () -> Unit,
        goToListOfLists: () -> Unit,
        onRefreshClick: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isRefreshing: Boolean,
        error: AppError?,
    ) {
        // Any scrolling closes the swiped-open rows
        LaunchedEffect(listState.isScrollInProgress) {
            // The effect is keyed on the scroll flag, so it runs on first composition and again on
            // each change: false to true when a scroll starts and true to false when it ends,
            // closing rows both times.
            closeAllRevealedItems()
        }

        // Id of the row that stays open; every other row is closed
        val commonItemsStateClose by remember(uiState.commonItemsStateClose) {
            // Rebuilt whenever the view model's value changes; nothing in this composable writes
            // it locally, so the view model is its only source.
            mutableStateOf(uiState.commonItemsStateClose)
        }

        val toolbarBackground = LocalAppColors.current.backgroundSecondary
        // With no header yet, the toolbar shows the hypermarket context code and an unread count
        // of 0; the center tap opens context change and the right tap opens messages.
        val toolbar: @Composable () -> Unit = {
            val contentColor = LocalAppColors.current.textPrimary
            val secondaryContentColor = LocalAppColors.current.textSecondary
            val data = GToolbarData(
                header?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code,
                header?.savedStore,
                header?.fullAddress,
                header?.unreadMsgCount ?: 0
            )
            GContextToolbar(
                data = data,
                backgroundColor = toolbarBackground,
                centerTextColor = contentColor,
                rightTextColor = secondaryContentColor,
                onClickCenter = { onNavigate(CommonNavigation.ToChangeContex) },
                onClickRight = { onNavigate(CommonNavigation.ToMessageList) },
            )
        }

        val backgroundColor = LocalAppColors.current.background
        val screenBackground = LocalAppColors.current.backgroundSecondary

        // Refreshing is shown by PullToRefreshBox, so the base screen is always given isLoading
        // false; it still receives the base error and side-effect flow.
        BasicScreenDSNew(
            modifier = Modifier.background(backgroundColor, RectangleShape),
            block2 = {
                if (uiState.error == null || uiState.error == AppError.TrackingError.ShippingTrackingError.DEFAULT) {
                    ShoppingListBottomPanel(
                        onPrimaryClick = goToProductAdding,
                        onSecondaryClick = goToSettings,
                        onDeleteClick = goToListOfLists
                    )
                }
            },
            topBar = { toolbar() },
            containerModifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            containerColor = screenBackground,
            error = error,
            isLoading = false,
            sideEffect = sideEffect,
            onRefreshClick = {
                closeAllRevealedItems()
                onRefreshClick()
            },
            onNavigate = onNavigate,
        ) {
            val isErrorShown = uiState.error != null || error != null
            // True only when uiState has no error; the base error does not hide the list here, it
            // is passed to BasicScreenDSNew separately.
            val isContentShown = uiState.error == null
            // Department groupings are flattened and their labels are not drawn: departments
            // holding 3 and 2 products give 5 consecutive rows, and the header subtitle then reads
            // 5.
            val products = uiState.undoneWithDepartments.orEmpty().flatMap { it.second }
            // An empty or null bought list hides the whole bought section below.
            val boughtProducts = uiState.doneProducts.orEmpty()
            // Both the pull gesture and the screen's refresh button close any open row before
            // asking the base fragment to refresh.
            PullToRefreshBox(
                modifier = Modifier.background(toolbarBackground),
                isRefreshing = isRefreshing,
                onRefresh = {
                    closeAllRevealedItems()
                    onRefreshClick()
                },
                content = {
                    val stateError = uiState.error
                    if (stateError != null) {
                        // The state error replaces the list with the matching fullscreen state.
                        when (stateError) {
                            // No lists at all: the primary button starts list creation through the
                            // flow view model.
                            AppError.TrackingError.UploadTrackingError.DEFAULT ->
                                FullscreenNoShoppingLists(modifier = Modifier, onPrimaryBtnClick = onNoShoppingLists)
                            // The list exists but is empty; the button callback does nothing and
                            // the catalog button is hidden.
                            AppError.TrackingError.ShippingTrackingError.DEFAULT ->
                                FullscreenEmptyShoppingListError(modifier = Modifier, showCatalogButton = false, onPrimaryBtnClick = {})
                            else -> FullscreenUnexpectedError(onPrimaryBtnClick = onRefreshClick)
                        }
                    } else if (uiState.listData == null) {
                        // No state error but no loaded list shows the same no-lists screen as the
                        // upload error case.
                        FullscreenNoShoppingLists(modifier = Modifier, onPrimaryBtnClick = onNoShoppingLists)
                    } else if (isContentShown) {
                        // Uses the listState from the base fragment, which the scroll effect above
                        // also watches.
                        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                            item {
                                ShoppingListHeader(
                                    modifier = Modifier.clickable {
                                        // The last-update info is formatted into a date string
                                        // first; the info sheet inserts that string into its
                                        // message.
                                        onInfoClicked(GlobusDateFormatter.formatLastUpdatedDate(uiState.lastLastUpdatedBlockInfo))
                                    },
                                    title = uiState.listData?.name.orEmpty(),
                                    subtitle = getTotalCountString(products.size),
                                )
                            }
                            // The local product is copied with a price representation built from
                            // the list entry, so prices shown in the row come from the list
                            // product, not the catalog product alone.
                            itemsIndexed(products) { index, product ->
                                val localProduct = product.shortProduct.getLocalProduct().copy(
                                    priceRepresentation = product.formPriceRepresentation()
                                )
                                // Null parts are skipped and the rest are joined with single
                                // spaces, for example packageType "box", weightText null and
                                // pricePer "per kg" give "box per kg"; it is rebuilt only when one
                                // of the three values changes.
                                val unitText by remember(
                                    localProduct.packageType,
                                    localProduct.weightText,
                                    localProduct.pricePer
                                ) {
                                    derivedStateOf {
                                        listOfNotNull(
                                            localProduct.packageType,
                                            localProduct.weightText,
                                            localProduct.pricePer
                                        ).joinToString(" ")
                                    }
                                }
                                // Every row whose id differs from the stored open-row id is forced
                                // Closed; the matching row gets null, so no closed state is
                                // imposed on it and it can stay revealed.
                                val revealState =
                                    if (commonItemsStateClose != product.id) RevealState.Closed else null
                                // Rows fade in over 300 ms and out over 500 ms when they are
                                // added, removed or moved between the pending and bought sections.
                                val itemModifier = Modifier
                                    .animateItem(
                                        fadeInSpec = tween(durationMillis = 300),
                                        fadeOutSpec = tween(durationMillis = 500)
                                    )
                                    .background(LocalAppColors.current.surface, RectangleShape)
                                // Order matters: onActionClick treats index 0 as copy and any
                                // other index as delete; the third argument embeds the row index,
                                // so the third pending row gets "shopping_list_block_copy_btn_2".
                                val actions = listOf(
                                    CartRevealItemInfo(
                                        R.drawable.ic_copy,
                                        R.drawable.ic_copy,
                                        "shopping_list_block_copy_btn_$index"
                                    ),
                                    CartRevealItemInfo(
                                        R.drawable.ic_delete,
                                        R.drawable.ic_delete,
                                        "shopping_list_block_delete_btn_$index"
                                    ),
                                )
                                // Revealing a row stores its id in the view model, which forces
                                // every other row closed; a full swipe dismisses the row, closes
                                // open rows and deletes the product immediately.
                                SwipeableItem(
                                    modifier = itemModifier,
                                    actionWidth = SwipeActionWidth,
                                    content = {
                                        ShoppingListProductViewDS(
                                            unitPriceText = unitText,
                                            isAvailable = localProduct.availability,
                                            shoppingListProduct = product,
                                            representation = localProduct.priceRepresentation,
                                            isChecked = product.isDone,
                                            onCheckedChange = { isChecked -> onCheckedChange(product, isChecked) },
                                            onLocalProductClicked = { onLocalProductClicked(product) },
                                            promotions = localProduct.promotions?.toImmutableList(),
                                            isPickerEnabled = context?.isOnlineContext() == true,
                                            isAdultSpecified = isAdultCheck,
                                            onProductLimitBlock = onProductLimitBlock,
                                            changeProductQuantityListener = changeProductQuantityListener,
                                            showPickerEventListener = { picked, isShown ->
                                                showPickerEventListener(picked.convertToPickerUIModel(), isShown)
                                            },
                                            onNoAvailableBtnClick = onNoAvailableBtnClick,
                                            point = localProduct.perUnitText,
                                            title = product.shortProduct.name,
                                            imageUrl = product.shortProduct.previewImage ?: "",
                                            showDivider = true,
                                        )
                                    },
                                    actions = actions,
                                    onActionClick = { actionIndex ->
                                        if (actionIndex == 0) onCopyClick(product) else onDeleteClick(product)
                                    },
                                    revealState = revealState,
                                    onRevealed = { viewModel.setCommonItemsStateClose(product.id) },
                                    onDismissed = {
                                        closeAllRevealedItems()
                                        onDeleteClick(product)
                                    },
                                )
                            }
                            // The header, clear-all action and repeat button share one lazy item,
                            // so they scroll and animate as a single block above the bought rows.
                            if (boughtProducts.isNotEmpty()) {
                                item {
                                    DoneProductsHeaderItem(
                                        uiState = uiState,
                                        onHeaderAction = onClearAllBought,
                                    )
                                    // Repeat-list is offered only while at least one bought
                                    // product exists.
                                    LabeledButton(
                                        labelRes = R.string.repeat_list,
                                        btnType = ButtonType.Secondary,
                                        onClick = onRepeatList,
                                    )
                                }
                                // Built the same way as the pending rows; the index restarts at 0
                                // here, so the action strings repeat those of the first pending
                                // rows, and any change to one row block must be made in both.
                                itemsIndexed(boughtProducts) { index, product ->
                                    val localProduct = product.shortProduct.getLocalProduct().copy(
                                        priceRepresentation = product.formPriceRepresentation()
                                    )
                                    val unitText by remember(
                                        localProduct.packageType,
                                        localProduct.weightText,
                                        localProduct.pricePer
                                    ) {
                                        derivedStateOf {
                                            listOfNotNull(
                                                localProduct.packageType,
                                                localProduct.weightText,
                                                localProduct.pricePer
                                            ).joinToString(" ")
                                        }
                                    }
                                    // Same single-open-row rule as the pending rows, sharing the
                                    // same stored id across both sections.
                                    val revealState =
                                        if (commonItemsStateClose != product.id) RevealState.Closed else null
                                    val itemModifier = Modifier
                                        .animateItem(
                                            fadeInSpec = tween(durationMillis = 300),
                                            fadeOutSpec = tween(durationMillis = 500)
                                        )
                                        .background(LocalAppColors.current.surface, RectangleShape)
                                    val actions = listOf(
                                        CartRevealItemInfo(
                                            R.drawable.ic_copy,
                                            R.drawable.ic_copy,
                                            "shopping_list_block_copy_btn_$index"
                                        ),
                                        CartRevealItemInfo(
                                            R.drawable.ic_delete,
                                            R.drawable.ic_delete,
                                            "shopping_list_block_delete_btn_$index"
                                        ),
                                    )
                                    // Copy, delete, reveal and dismiss behave exactly as for
                                    // pending rows, including deletion on a full swipe.
                                    SwipeableItem(
                                        modifier = itemModifier,
                                        actionWidth = SwipeActionWidth,
                                        content = {
                                            ShoppingListProductViewDS(
                                                unitPriceText = unitText,
                                                isAvailable = localProduct.availability,
                                                shoppingListProduct = product,
                                                representation = localProduct.priceRepresentation,
                                                isChecked = product.isDone,
                                                onCheckedChange = { isChecked ->
                                                    onCheckedChange(product, isChecked)
                                                },
                                                onLocalProductClicked = { onLocalProductClicked(product) },
                                                promotions = localProduct.promotions?.toImmutableList(),
                                                isPickerEnabled = context?.isOnlineContext() == true,
                                                isAdultSpecified = isAdultCheck,
                                                onProductLimitBlock = onProductLimitBlock,
                                                changeProductQuantityListener = changeProductQuantityListener,
                                                showPickerEventListener = { picked, isShown ->
                                                    showPickerEventListener(picked.convertToPickerUIModel(), isShown)
                                                },
                                                onNoAvailableBtnClick = onNoAvailableBtnClick,
                                                point = localProduct.perUnitText,
                                                title = product.shortProduct.name,
                                                imageUrl = product.shortProduct.previewImage ?: "",
                                                showDivider = true,
                                            )
                                        },
                                        actions = actions,
                                        onActionClick = { actionIndex ->
                                            if (actionIndex == 0) onCopyClick(product) else onDeleteClick(product)
                                        },
                                        revealState = revealState,
                                        onRevealed = { viewModel.setCommonItemsStateClose(product.id) },
                                        onDismissed = {
                                            closeAllRevealedItems()
                                            onDeleteClick(product)
                                        },
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Builds the header subtitle as the number followed by the matching word form from the
     * products_declension resource, for example count 5 gives "5 " plus the form chosen for 5.
     */
    internal fun getTotalCountString(count: Int): String {
        val declension = declensionInteractor.getDeclensionForCount(
            count,
            getString(R.string.products_declension)
        )
        return "%s %s".format(count.toString(), declension)
    }

    /**
     * A logged-in user is sent to the list of lists with the product id so it can be copied there;
     * a guest gets the sign-in sheet instead and nothing is navigated.
     */
    internal fun navigateToCopy(product: ShoppingListProduct) {
        if (viewModel.isUserLoggedIn()) {
            shoppingListNavigator.navigateToShoppingLists(findNavController(), product.shortProduct.id)
            return
        }
        showEnterAppMessage()
    }

    /**
     * The primary button opens the auth alert, and a successful result reloads the list; closing
     * the sheet by any route tracks the screen as opened again for analytics.
     */
    fun showEnterAppMessage() {
        val message = getString(R.string.shopping_lists_enter_app_message)
        val title = getString(R.string.shopping_lists_enter_app)
        val buttonText = getString(R.string.enter)
        val params = MessageBottomSheetDS.Params(
            messageIconId = R.drawable.ic_added_to_list_grey,
            messageTitle = title,
            messageBody = message,
            primaryButtonTitle = buttonText,
            primaryButtonCallback = {
                goToAuthAlert(childFragmentManager, onOkResult = { viewModel.requestData() })
            },
        )
        MessageBottomSheetDS.show(
            fm = childFragmentManager,
            params = params,
            onBSClosed = { manuallyTrackScreenOpen() },
        )
    }

    /**
     * The formatted last-update date is inserted into the message; the single button has no
     * callback, and closing re-tracks the screen.
     */
    internal fun showActualInfoMessage(date: String) {
        val message = getString(R.string.shopping_list_actual_data_message, date)
        val title = getString(R.string.shopping_list_actual_data_title)
        val buttonText = requireContext().getString(R.string.understand)
        val params = MessageBottomSheetDS.Params(
            messageIconId = R.drawable.ic_info,
            messageTitle = title,
            messageBody = message,
            primaryButtonTitle = buttonText,
        )
        MessageBottomSheetDS.show(
            fm = childFragmentManager,
            params = params,
            onBSClosed = { manuallyTrackScreenOpen() },
        )
    }

    /**
     * Shown as an error snackbar through the view model's side effects instead of directly, so it
     * follows the same path as the screen's other snackbars.
     */
    internal fun showErrorMessage(listName: String) {
        val message = requireContext().getString(R.string.product_is_already_in_list, listName)
        viewModel.showSnackbar(CommonSideEffect.SnackBar.error(message))
    }

    /**
     * The sheet is tracked as the invitation screen; its button makes the accepted list the
     * default through the flow view model, and closing re-tracks this screen.
     */
    internal fun showInvitationAcceptedMessage(shoppingList: ShoppingList) {
        val message = getString(R.string.shopping_list_invitation_accepted_message, shoppingList.name)
        val title = getString(R.string.shopping_list_invitation_accepted_title)
        val buttonText = getString(R.string.shopping_list_change_list)
        val params = MessageBottomSheetDS.Params(
            messageIconId = R.drawable.ic_user_added,
            messageTitle = title,
            messageBody = message,
            primaryButtonTitle = buttonText,
            primaryButtonCallback = { flowViewModel.setDefaultList(shoppingList) },
        )
        MessageBottomSheetDS.show(
            EcomScreen.SHOPPING_LIST_INVITATION,
            childFragmentManager,
            params,
            { manuallyTrackScreenOpen() },
        )
    }

    /**
     * Reports a successful copy with the target list's name as a normal snackbar through the view
     * model.
     */
    internal fun showSuccessMessageOnCopy(listName: String) {
        val message = requireContext().getString(R.string.product_copied_to_list, listName)
        viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(message))
    }
}
