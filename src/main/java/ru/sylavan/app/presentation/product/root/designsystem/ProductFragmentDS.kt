/*
 * Runs the compose product card. onCreate starts the first load only while the view model still
 * holds the EMPTY state. FragmentContent subscribes to the view model's one-off events (badge
 * loading, sharing, the conditions sheets, the age check and the signed-out favourite) and renders
 * ProductScreen. ProductScreen lays out the toolbar and the content around one shared list state.
 * The three DetailedProductNavigation destinations are resolved in handleLocalNavigation. A
 * remembered storeSelected holder is reset before each conditions sheet is shown and is handed to
 * that sheet's close and finish callbacks.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import productscreen.DisclaimerVisibilityPredicate
import ru.sylavan.app.R
import productscreen.ProductScreenPreviewContent
import productscreen.ProductToolbarContent
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionBottomSheetDS
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.navigation.ProductNavigator
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.dialog.AssortmentViewModel
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS
import theme.AppTheme
import theme.appTypography

/**
 * Product card screen on the design system: hosts [ProductScreen] and wires its callbacks to the
 * view model, the navigators and the bottom sheets of the product flow.
 */
class ProductFragmentDS : BaseComposeFragmentDS() {

    /**
     * Navigation arguments. In this class only productParameters is read, and only to build the
     * view model.
     */
    private val args: ProductFragmentDSArgs by navArgs()

    /**
     * Activity-scoped, so every screen of the product flow in this activity shares one instance.
     */
    val flowViewModel: ProductFlowViewModel by activityViewModel()

    /**
     * Also activity-scoped and passed into this screen's view model, so both see the same
     * instance.
     */
    val ralvaTiaViewModel: RalvaTiaViewModel by activityViewModel()

    val navigator: ProductNavigator by inject()

    /** Shared with the assortment sheet, which sends the variant chosen there. */
    private val assortmentViewModel: AssortmentViewModel by viewModel()

    /**
     * Built by Koin from, in this order, the product parameters, the activity view model, the
     * shared RalvaTia view model and the activity's lifecycle scope. Work launched in that scope
     * lives as long as the activity, not this fragment.
     */
    override val viewModel: ProductViewModelDS by viewModel {
        parametersOf(
            args.productParameters,
            appActivityViewModel,
            ralvaTiaViewModel,
            requireActivity().lifecycleScope,
        )
    }

    /**
     * Used as the analytics screen for local navigation and as the screen name of the age sheet.
     */
    override val screenId: EcomScreen get() = EcomScreen.PRODUCT_CARD

    /**
     * Computed on first use, when resources need an attached fragment. The same constraints are
     * then reused for every badge fetch.
     */
    private val badgeSize: BadgeSizeConstraints by lazy {
        with(BadgeSizeConstraints) { resources.getBadgeSizeConstraints() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product is loaded once per view model; a screen that comes back keeps its state.
        if (viewModel.uiState.value == ProductUIState.EMPTY) {
            viewModel.fetchProduct(isInitializing = true)
        }
    }

    /**
     * Returns true for the three destinations it navigates to itself and false for any other
     * destination, which is left unhandled here.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        // ToCalvoRia builds the same bundle keys as ProductFragmentStoreDepartmentClickListener,
        // and a null name becomes an empty string in both branches that use it.
        when (destination) {
            is DetailedProductNavigation.ToProductList -> navigator.navigateFromProductDetailToProductList(
                findNavController(),
                destination.parameters,
                screenId,
            )
            is DetailedProductNavigation.ToInformation -> navigator.navigateFromProductToInformation(
                findNavController(),
                destination.productName.orEmpty(),
                destination.productId,
                screenId,
            )
            is DetailedProductNavigation.ToCalvoRia -> findNavController().navigate(
                R.id.where_find_product,
                bundleOf("productId" to destination.productId, "productName" to destination.productName.orEmpty()),
            )
            else -> return false
        }
        return true
    }

    /**
     * Store selection closed without a choice: the picker goes back to its previous quantity.
     */
    fun onStoreSelectionAbortion() {
        viewModel.quantityPickerUIController.fallbackToPreviousValue()
    }

    /**
     * Recomposes when uiState changes. The remembered holder and the LaunchedEffect survive
     * recomposition, while the event observers and the handler objects below are set up again on
     * each pass.
     */
    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Delegated to the view model's compose state, so each new UI state recomposes this
        // content and ProductScreen.
        val uiState by viewModel.uiState
        // A mutable flag that lives across recompositions. Both conditions observers set it to
        // false before showing their sheet and pass it to that sheet's callbacks.
        val storeSelected = remember { Ref.BooleanRef() }
        // Built in composition because it reads the theme's typography, and handed to each badge
        // fetch below.
        val contextDependableData = productContextDependableData(badgeSize)

        // Keyed on Unit, so the collection starts once and lasts until this content leaves
        // composition. Each variant picked in the assortment sheet is applied with false as the
        // third argument.
        LaunchedEffect(Unit) {
            assortmentViewModel.selectedVariant.collect { (attribute, tag) ->
                viewModel.changeAssortmentVariant(attribute, tag, false)
            }
        }
        // Fetched data gets its badge images loaded before it reaches the screen state.
        viewModel.carouselAndProductEvent.ObserveEvent { data ->
            viewModel.continueDataFetchingWithBadges(
                data,
                badgeSize,
                badgeSize,
                SetCartHeightCoroutine(this, badgeSize)::invoke,
                contextDependableData,
            )
        }
        // Sends the text as plain text through the system chooser with no title, the same way
        // ProductFragmentShareTextHandler does. A null text is passed on as it is.
        viewModel.shareTextEvent.ObserveEvent { text ->
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                    null
                )
            )
        }
        // Adult delivery conditions differ for the chosen store: the sheet lets the user pick
        // another way of purchase; closing it without a choice restores the picker.
        viewModel.showConditionsDiffDialog.ObserveEvent { conditionsInformer ->
            storeSelected.element = false
            // Shown in the child fragment manager, so the sheet belongs to this fragment. The
            // product comes from the informer's itemId, and both callbacks get the same holder and
            // this fragment.
            AdultRestrictionBottomSheetDS.show(
                fm = childFragmentManager,
                productId = conditionsInformer.itemId,
                onBSClosed = StoreSelectionAction(storeSelected, this),
                onFinishListener = PurchaseMethodHandler(storeSelected, this),
            )
        }
        // Same sheet for a product from a carousel, with callbacks built from different handler
        // types.
        viewModel.showCarouselConditionsDiffDialog.ObserveEvent { conditionsInformer ->
            storeSelected.element = false
            AdultRestrictionBottomSheetDS.show(
                fm = childFragmentManager,
                productId = conditionsInformer.itemId,
                onBSClosed = StoreSelectionCallback(storeSelected, this),
                onFinishListener = ProductAvailableHandler(storeSelected, this),
            )
        }
        // An adult product asks for the 18+ confirmation; the sheet closed without it leaves the card.
        viewModel.ageRestrictionEvent.ObserveEvent {
            // cancelEvent only dismisses the sheet, and allowing state loss keeps it from throwing
            // once the state is saved. Leaving the card depends on onBSClosed, which gets
            // onNavigation.
            AgeRestrictionPermissionBottomSheetDS.show(
                fm = childFragmentManager,
                screenName = screenId.screenName,
                onBSClosed = AdultPermissionGuard(onNavigation),
                cancelEvent = { it.dismissAllowingStateLoss() },
            )
        }
        viewModel.favUnauthErrorEvent.ObserveEvent {
            // The first callback is an empty lambda. The other two are LoginSheetAction bound to
            // this fragment and the shared DismissBottomSheetAction object.
            FavoritesErrorBottomSheetFragment.show(
                childFragmentManager,
                {},
                LoginSheetAction(this),
                DismissBottomSheetAction,
            )
        }

        AppTheme(false) {
            // Each callback wraps this fragment, onNavigation or a part of the view model in a
            // handler object. Both pickers use PickerShowReference, each over its own controller.
            // Image clicks pass each image's full source, else its small one. A missing carousel
            // progress is read as 0.
            ProductScreen(
                onNavigate = onNavigation,
                sideEffect = sideEffect,
                isLoading = isLoading,
                error = error,
                uiState = uiState,
                onProductClick = ProductCardClickHandler(this),
                onRefresh = onRefresh,
                onShowAllClick = AssortmentBottomSheetOpener(this),
                onAttributeSelected = AssortmentVariantChanger(this),
                onAdditionalInfoClick = AdditionalInfoClickHandler(this, onNavigation),
                onFavoriteClick = ToggleFavoriteHandler(this),
                onCategoryClick = CategoryClickHandler(this, onNavigation),
                onWhereToFindClick = CalvoRiaClickHandler(this, onNavigation),
                onBrandClick = BrandClickHandler(onNavigation),
                onAvailabilityClick = AvailabilityOpener(this),
                onShareClick = ShareAction(this),
                onQuantityChange = QuantityChangeHandler(this),
                onShowPicker = PickerShowReference(viewModel.quantityPickerUIController),
                onCarouselFavoriteClick = FavoriteToggleHandler(this),
                onSalesConditionsClick = SalesConditionsClickHandler(this),
                onCarouselQuantityChange = QuantityChangeHandler2(this),
                onShowCarouselPicker = PickerShowReference(viewModel.carouselQuantityPickerUIController),
                onImagesClick = { images ->
                    ShowRalvaTiaHandler(this)(ArrayList(images.map { it.src ?: it.lowSrc }))
                },
                onShowAllCarouselClick = DeepLinkClickHandler(this, onNavigation),
                onTapeView = TapeViewFunction(viewModel)::invoke,
                // The where-to-find row opens where to find the product; the button under the attributes
                // opens the information about it.
                onCalvoRiaClick = MoreInfoClickHandler(this, onNavigation),
                onImageIndexChanged = ImageViewerIndexHandler(this),
                onCopyName = CopyProductNameHandler(this),
                onBannerTick = ProductBadgeCallbackRef(viewModel.watchDog),
                carouselIndex = 0,
                onCarouselScrolling = CarouselScrollingRef(viewModel),
                getCarouselProgress = { viewModel.getCarouselProgress(it) ?: 0 },
            )
        }
    }

    /**
     * The product card: toolbar (title shown once the list scrolled past the disclaimer) over the
     * product list and its quantity picker.
     */
    @Composable
    fun ProductScreen(
        modifier: Modifier = Modifier,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
        uiState: ProductUIState,
        onProductClick: (ProductEntity) -> Unit,
        onRefresh: () -> Unit,
        onShowAllClick: (AssortmentAttribute) -> Unit,
        onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
        onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
        onFavoriteClick: (ProductEntity?) -> Unit,
        onCategoryClick: (ProductEntity?) -> Unit,
        onWhereToFindClick: (ProductEntity?) -> Unit,
        onBrandClick: (ProductEntity?) -> Unit,
        onAvailabilityClick: (ProductEntity?) -> Unit,
        onShareClick: () -> Unit,
        onQuantityChange: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
        onShowPicker: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
        onCarouselFavoriteClick: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2) -> Unit,
        onSalesConditionsClick: (ProductEntity?) -> Unit,
        onCarouselQuantityChange: (
            ProductEntityWithBadgeCacheData,
            Boolean,
            EcommerceProductParams,
            ChangeQuantityVariant,
            AnalyticsParams2
        ) -> Unit,
        onShowCarouselPicker: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
        onImagesClick: (ArrayList<ImageItem>) -> Unit,
        onShowAllCarouselClick: (String, AnalyticsParams2) -> Unit,
        onTapeView: suspend (Int) -> Unit,
        onCalvoRiaClick: (ProductEntity?) -> Unit,
        onImageIndexChanged: (Int) -> Unit,
        onCopyName: (String) -> Unit,
        onBannerTick: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
        carouselIndex: Int,
        onCarouselScrolling: suspend (CarouselEntityWithCacheData, Int) -> Unit,
        getCarouselProgress: suspend (Int) -> Int,
    ) {
        // Created here so the toolbar's title check and the content read one scroll position.
        val lazyListState = rememberLazyListState()
        // Keyed on uiState, so a new state rebuilds the derived state. Between states, the title
        // flag is recomputed only when the scroll values it reads change.
        val showTitle = remember(uiState) {
            derivedStateOf { DisclaimerVisibilityPredicate(lazyListState, uiState)() }
        }
        // The base screen gets error, loading, side effects and refresh, and shows the content
        // below when neither error nor loading takes over.
        BasicScreenDS(
            modifier = modifier,
            topBar = { ProductToolbarContent(onNavigate, uiState, onFavoriteClick, onShareClick, showTitle)() },
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
        ) { innerPadding ->
            androidx.compose.foundation.layout.Column {
                // ProductScreenContent returns a composable function, which is then called with
                // this Column's scope and the scaffold padding. Callbacks are matched by name, not
                // by position: onShowPicker becomes onFavoriteToggle, onCarouselFavoriteClick
                // becomes onAddToCart, and onCalvoRiaClick becomes onSimpleButtonClick.
                ProductScreenContent(
                    uiState = uiState,
                    onImageIndexChanged = onImageIndexChanged,
                    lazyListState = lazyListState,
                    onLayoutReady = onTapeView,
                    onRetry = onRefresh,
                    onQuantityChange = onQuantityChange,
                    onFavoriteToggle = onShowPicker,
                    onNavigate = onNavigate,
                    onImagesClick = onImagesClick,
                    onTextCopy = onCopyName,
                    onAttributeClick = onShowAllClick,
                    onAttributeSelected = onAttributeSelected,
                    onAdditionalInfoClick = onAdditionalInfoClick,
                    onAddToCart = onCarouselFavoriteClick,
                    onProductClick = onProductClick,
                    onItemQuantityChange = onCarouselQuantityChange,
                    onItemFavoriteToggle = onShowCarouselPicker,
                    onAnalyticsEvent = onShowAllCarouselClick,
                    onCarouselScroll = onBannerTick,
                    carouselIndex = carouselIndex,
                    fragment = this@ProductFragmentDS,
                    carouselItemContent = onCarouselScrolling,
                    carouselCountProvider = getCarouselProgress,
                    onCategoryClick = onCategoryClick,
                    onWhereToFindClick = onWhereToFindClick,
                    onBrandClick = onBrandClick,
                    onAvailabilityClick = onAvailabilityClick,
                    onSalesConditionsClick = onSalesConditionsClick,
                    onSimpleButtonClick = onCalvoRiaClick,
                ).invoke(this, innerPadding)
            }
        }
    }

    /** The product card with a sample product and every callback a no-op. */
    @Composable
    fun ProductScreenPreview() {
        AppTheme(false) {
            // Uses the first mock product and the badge state of the EMPTY UI state, so an empty
            // mock list would fail here.
            ProductScreenPreviewContent(this, getMock().first(), ProductUIState.EMPTY.badgesUiState)()
        }
    }

    companion object {
        /** List index past which the toolbar shows the title when a disclaimer row is present. */
        const val withTextIndex = 1

        /** List index past which the toolbar shows the title without a disclaimer row. */
        const val withoutTextIndex = 0
    }
}

/**
 * Badge and offer styles of the product card and its carousels.
 */
@Composable
internal fun productContextDependableData(badgeSize: BadgeSizeConstraints) = ContextDependableData(
    "",
    appTypography().badgeText,
    appTypography().badgeText,
    appTypography().badgeText,
    appTypography().badgeText,
    badgeSize,
    Modifier.padding(horizontal = AppPaddings.horizontal),
    RoundedCornerShape(AppDimens.cornerRadius),
    Modifier.padding(horizontal = AppPaddings.horizontal),
    RoundedCornerShape(AppDimens.innerCornerRadius),
    Modifier.padding(horizontal = AppPaddings.horizontal),
    Modifier.padding(start = AppPaddings.horizontal, end = AppPaddings.horizontal),
    RoundedCornerShape(AppDimens.innerCornerRadius),
    AppDimens.spacing,
    RoundedCornerShape(AppDimens.cornerRadius),
)
