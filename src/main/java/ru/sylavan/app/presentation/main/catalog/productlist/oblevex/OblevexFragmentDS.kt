package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import oblevex.OblevexScopeLambda
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheck
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListScreen
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract
import ru.sylavan.app.presentation.main.filters.NewFilterEvent
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.util.getRandomUUID
import theme.AppTheme

/**
 * Oblevex product list: paged product groups under a collapsing toolbar with banners, tags and
 * sorting, and a filter scope shared with the filters screen.
 */
class OblevexFragmentDS : BaseLazyListComposeFragmentDS() {

    private val catalogNavigator: CatalogNavigator by inject()

    /**
     * The view model gets the activity scope for quantity jobs and the activity view model, in the
     * order its factory reads them.
     */
    override val viewModel: OblevexViewModelDS by viewModel {
        parametersOf(
            (requireActivity() as AppActivity).appActivityScope,
            appActivityViewModel
        )
    }

    override val screenId: EcomScreen
        get() = viewModel.screenName

    /**
     * Badge sizes of the product tiles, read from the resources when the first page arrives.
     */
    val badgeSize: BadgeSizeConstraints by lazy {
        with(BadgeSizeConstraints) { resources.getBadgeSizeConstraints() }
    }

    /**
     * Asks for the 18+ confirmation before an adult product is opened or changed; the block runs
     * at once when no confirmation is needed.
     */
    inner class AgeRestrictionCheckReference : (IsAdultSpecified, () -> Unit) -> Boolean {
        override fun invoke(item: IsAdultSpecified, block: () -> Unit): Boolean =
            (this@OblevexFragmentDS to screenId.screenName).proceedWithAgeRestrictionCheck(item, block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter scope must exist before the first composition reads the bridge.
        ScopeRefreshAction(this).invoke()
        // The first page is requested once per view model, as the view-based list requests it on
        // creation; the list's paging effect only asks for the pages after it.
        if (viewModel.paginator.state == null) viewModel.refreshProducts()
    }

    /**
     * Gives the list a new Koin scope holding its filter bridge; the filters screen finds the same
     * bridge by the scope id.
     */
    fun setupProductList(
        queryTagsIds: Set<String>,
        sortingOptions: CatalogSortOptions?,
        isNewQuery: Boolean
    ) {
        val model = viewModel
        model.scopeId = getRandomUUID()
        model.productListModule = module(
            moduleDeclaration = OblevexScopeLambda(model, this, queryTagsIds, sortingOptions, isNewQuery)
        )
        // The module has to be loaded before createScope, or the scope qualifier is unknown to
        // Koin and the bridge cannot be resolved.
        loadKoinModules(model.productListModule)
        model.productListScope = getKoin().createScope(model.scopeId, named(model.scopeId))
        model.bridge = model.productListScope.get()
        model.updateFilterButton()
    }

    /**
     * Store selection closed without a choice: the picker goes back to its previous quantity.
     */
    fun onStoreSelectionAbortion() {
        viewModel.quantityPickerUIController.fallbackToPreviousValue()
    }

    /**
     * Top bar of the error state: only the back arrow, so the screen can still be left.
     */
    @Composable
    fun ErrorTopBar(onBack: () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
            IconButton(onClick = onBack) {
                remember { OblevexBackIconLambda() }()
            }
        }
    }

    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is ProductListNavigationContract.FromProductListToProduct -> catalogNavigator.navigateFromCatalogToProduct(
                findNavController(),
                destination.productEntity.id,
                destination.productEntity.name.orEmpty(),
                appliedFilterData = viewModel.bridge.appliedFilters,
                previousScreen = screenId
            )

            is ProductListNavigationContract.FromProductListToSearch -> catalogNavigator.navigateFromCatalogToSearch(
                findNavController(),
                mode = destination.searchMode,
                previousScreen = screenId
            )

            is ProductListNavigationContract.FromProductListToFilter ->
                appNavigator.navigateToFilter(destination.scopeId, screenId)

            ProductListNavigationContract.FromProductListToScanner ->
                appNavigator.navigateToScannerFlow(previousScreen = screenId)

            else -> return false
        }
        return true
    }

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isFullscreenError: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val paginator = viewModel.paginator
        val ageRestrictionCheck = remember { AgeRestrictionCheckReference() }
        // Read again on every composition, so after a new filter scope the event of the new
        // bridge is observed.
        val filterEventState = Ref.ObjectRef<OneShotEventState<NewFilterEvent>?>().apply {
            element = viewModel.bridge.restartQueryAndIsNewFilterEvent
        }
        val bannerTape = viewModel.categoryEntityData?.bannerTape
        val banners = bannerTape?.content ?: persistentListOf()
        val textBanner = bannerTape?.textBanner?.description.orEmpty()
        val bannerScrollState = remember { mutableIntStateOf(0) }
        AppTheme(false) {
            ProductListScreen(
                listState = listState,
                isLoading = viewModel.isFullScreenLoader,
                serviceKey = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                topBar = { OblevexContent(error, this, onNavigate, 0)() },
                scrollableToolbar = ToolbarContentFactory(
                    viewModel.tagsData.map { it.tag },
                    banners,
                    textBanner,
                    this,
                    bannerScrollState,
                    onNavigate
                ),
                initScope = ScopeRefreshAction(this),
                checkOpenedProduct = OpenedProductCheckReference(viewModel),
                updateTabBar = TabBarDataReference(viewModel),
                fetchResultAndPageEvent = viewModel.fetchResultAndPageEvent,
                continuePageFetchingWithBadges = PagingResultHandler(this),
                hasMore = paginator.isFullData,
                isRefreshing = paginator.isRefreshing,
                onLoadMore = LoadNextProductsPageRef(viewModel),
                data = viewModel.uiItems,
                productQuantityListener = QuantityChangeHandler(this),
                onFavoriteClick = ProductFavoriteFunction(viewModel),
                favUnauthErrorEvent = viewModel.favUnauthErrorEvent,
                onFavUnauthErrorEvent = FavoritesErrorSheetLauncher(this),
                productLimitEventListener = ProductLimitSnackbarAction(this),
                showPickerEventListener = QuantityPickerReference(viewModel.quantityPickerUIController),
                onItemClick = ProductAgeCheckHandler(ageRestrictionCheck, this),
                isTablet = false,
                showConditionsDiffDialog = viewModel.showConditionsDiffDialog,
                onShowConditionsDiffDialog = AdultDeliverySheetHandler(this),
                searchQuery = null,
                updateQuantityAndRefreshSequentially = UpdateQuantityRef(viewModel),
                restartQueryAndIsNewFilterEvent = filterEventState.element!!,
                restartQueryAndIsNewFilterEventBlock = FilterEventHandler(this, filterEventState, listState),
                isAdultSpecifiedCheck = false,
                checkAdultSpecified = ageRestrictionCheck,
                isEnabled = !viewModel.isFullScreenLoader
            )
        }
    }
}
