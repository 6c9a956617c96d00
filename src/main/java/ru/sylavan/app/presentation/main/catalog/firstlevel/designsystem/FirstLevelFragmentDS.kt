/*
 * Shows the first level of the catalog as a Compose screen inside a fragment: a search bar on top
 * and, below it, a pull-to-refresh list of headers, category rows and promotion carousels.
 * FragmentListContent reads the rows from FirstLevelViewModelDS, builds click handlers that log
 * analytics, push breadcrumbs and emit navigation destinations, and passes all of it to
 * FirstLevelScreen for drawing. Those destinations come back through handleLocalNavigation, which
 * turns them into CatalogNavigator or appNavigator calls. The fragment shares BottomNavViewModel
 * and BreadcrumbsViewModel with its activity, and it changes the activity window's soft input mode
 * on resume and pause.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.ui.compose.bottomBarPadding
import camera.thenIf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.res.stringResource
import search.ui.SearchBar
import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.screenreferrer.ElementBlock
import ru.sylavan.app.domain.analytics.screenreferrer.ElementBlockType
import ru.sylavan.app.domain.analytics.screenreferrer.ElementType
import ru.sylavan.app.domain.analytics.screenreferrer.ScreenReferrer
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowCell
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.PromotionType
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.DeepLinkDispatcher
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import texts.HeaderText
import theme.AppTheme
import app.theme.AppDimens

/**
 * A catalog screen built on the lazy-list base fragment, which supplies listState, appNavigator
 * and the loading, error, side-effect and refresh parameters of FragmentListContent.
 */
class FirstLevelFragmentDS : BaseLazyListComposeFragmentDS() {

    /**
     * Scoped to the activity, so it is the same instance the other fragments of that activity see;
     * here it drives the bottom padding and is handed to this screen's view model.
     */
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel()

    /**
     * Reading bottomNavViewModel inside the parameters lambda resolves the activity-scoped
     * instance only when this view model is first created.
     */
    override val viewModel: FirstLevelViewModelDS by viewModel { parametersOf(bottomNavViewModel) }

    private val breadcrumbsViewModel: BreadcrumbsViewModel by activityViewModel()

    private val catalogNavigator: CatalogNavigator by inject()

    /**
     * Gives view-model factories that use these extras nothing: no application, no saved-state
     * owner and no fragment arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen get() = EcomScreen.CATALOG_FIRST_LEVEL
    /**
     * A getter, so the parameters are read from the view model on every access rather than
     * captured once.
     */
    override val screenParamsInitial: Map<String, String> get() = viewModel.aIAnalyticsParams

    /**
     * Returns true when the destination is one of the five first-level cases and has been
     * dispatched, and false for any other destination so the caller can deal with it.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {

        when (destination) {
            is FirstLevelNavigation.ToSearch -> catalogNavigator.navigateFromCatalogToSearch(
                findNavController(),
                mode = destination.searchMode,
                previousScreen = screenId
            )

            is FirstLevelNavigation.ToOblevex -> catalogNavigator.navigateFromCatalogToOblevex(
                findNavController(),
                screenId
            )

            is FirstLevelNavigation.ToAlreadyBought -> catalogNavigator.navigateFromCatalogToAlreadyBought(
                findNavController(),
                screenId
            )

            is FirstLevelNavigation.ToProductList -> catalogNavigator.navigateToProductList(
                findNavController(),
                true,
                destination.params,
                screenId
            )

            is FirstLevelNavigation.ToScanner -> {
                // The scanner goes through the inherited appNavigator and not this fragment's
                // NavController, unlike the other four destinations.
                appNavigator.navigateToScannerFlow(
                    previousScreen = screenId
                )
            }

            else -> {
                // Returning early skips the true at the end, which marks the destination as
                // handled.
                return false
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Sets the activity window back to pan mode whenever this screen leaves the foreground, so
        // any screen that shows next in the same window starts with pan behaviour and not this
        // screen's mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        // On API 30 and higher the window neither resizes nor pans for the keyboard, so the
        // imePadding on the screen modifier is what keeps the content above it; older versions
        // fall back to resizing the window.
        val softInputMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    /**
     * Connects the view model to the screen. It reads the rows, asks for data on every resume,
     * tracks reaching the list end, builds the three click handlers and passes them with the state
     * into FirstLevelScreen.
     */
    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val rows = viewModel.getFirstLevelModelData()
        // Runs requestData every time the lifecycle reaches RESUMED, including on return from
        // another screen. The empty onPauseOrDispose block is the result this effect is required
        // to return.
        LifecycleResumeEffect(Unit) {
            viewModel.requestData()
            onPauseOrDispose { }
        }
        val lastVisibleItemIndex by remember(listState) {
            // derivedStateOf means recomposition happens only when the last visible index
            // actually changes, not on every layout pass while scrolling. An empty viewport reads
            // as index 0.
            derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
        }
        LaunchedEffect(lastVisibleItemIndex, rows.size) {
            // The last visible index only equals the last row's index when nothing is left to show
            // past the last row. The effect is keyed on both the index and rows.size, so a reload that
            // changes the row count re-checks the condition without any scrolling.
            if (lastVisibleItemIndex == rows.size - 1) {
                // Fires once each time the effect runs with the condition true. With 10 rows,
                // scrolling to index 9 logs it; scrolling up and back down logs it again. With one
                // row it fires before any layout, because an empty viewport reads as 0; with no
                // rows the target is -1 and it never fires.
                viewModel.trackEvent("scroll_down")
            }
        }
        // The bottom sheet is shown through childFragmentManager, so it belongs to this fragment
        // and is removed along with it.
        val onAdvertisingMarkingClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit = { advertisingMarking ->
            viewModel.trackEridClick(advertisingMarking, screenId)
            AdvertisingEridBottomSheetDS.show(
                childFragmentManager,
                advertisingMarking,
                onBSClosed = {}
            )
        }
        // Always tracks the click first. The breadcrumb and the navigation happen only when a
        // usable link comes out of the promotion's url and link; otherwise the click is logged as
        // an exception and nothing opens.
        val onPromotionBannerClick: (Promotion) -> Unit = { promotion ->
            val blockType = when (promotion.type) {
                PromotionType.COMMERCIAL -> ElementBlockType.CATALOG_PAYLOAD_PROMOTIONS
                PromotionType.RECOMMENDATION -> ElementBlockType.CATALOG_PAYLOAD_CATEGORY_GROUPS
            }
            val referrer = ScreenReferrer(
                "catalog_1_level",
                screenId,
                ElementBlock(null, blockType, null, null),
                ElementType.IMAGE,
                "banner",
                promotion.id
            )
            viewModel.trackBannerClick(promotion, screenId)
            val link = DeepLinkDispatcher.prepareUrlOrLink(promotion.url, promotion.link)
            if (!link.isNullOrEmpty()) {
                // The breadcrumb is pushed before navigating, and only on this path, so a click
                // that does not navigate leaves no breadcrumb behind.
                breadcrumbsViewModel.pushIntentBreadcrumb(referrer)
                onNavigate(CommonNavigation.HandleUrlOrDeeplink(link))
            } else {
                CrashReporter.logException(
                    Exception("FirstLevelFragment onBannerClick result is null or empty category ${promotion.id}")
                )
            }
        }
        // Tracks the click and pushes the breadcrumb before looking at the link type. Only
        // OBLEVEX, ALREADY_BOUGHT_TYPE and SEARCH_TYPE lead to a navigation; any other link type
        // ends at those two steps.
        val onCategoryClick: (CategoryRowItem) -> Unit = { category ->
            viewModel.trackCategoryClick(category, screenId)
            val referrer = ScreenReferrer(
                "catalog_1_level",
                screenId,
                ElementBlock(null, ElementBlockType.CATALOG_PAYLOAD_CATEGORY_GROUPS, null, null),
                ElementType.IMAGE,
                "banner",
                category.bannerId
            )
            breadcrumbsViewModel.pushIntentBreadcrumb(referrer)
            when (category.linkType) {
                ProductListParameters.LinkType.OBLEVEX -> onNavigate(FirstLevelNavigation.ToOblevex)
                ProductListParameters.LinkType.ALREADY_BOUGHT_TYPE -> onNavigate(FirstLevelNavigation.ToAlreadyBought)
                // A category without a name becomes a product list with an empty-string name;
                // handleLocalNavigation then opens it with the fixed true flag.
                ProductListParameters.LinkType.SEARCH_TYPE -> onNavigate(
                    FirstLevelNavigation.ToProductList(
                        ProductCategoryParameters(category.name ?: "", category.categoryId)
                    )
                )

                else -> Unit
            }
        }
        // Delegated state, so every change of the watchdog's value recomposes the screen, and the
        // new tick reaches the category cells and the carousels.
        val bannerTick by viewModel.getWatchDog().getReconfigurator()
        // Reads false until the LiveData emits, so the first frame lays out with bottom-bar
        // padding computed as hidden.
        val isBottomNavigationViewIsVisible by bottomNavViewModel.isBottomToolbarVisible.observeAsState(false)
        AppTheme(false) {
            // The AI search action and the search-bar mode both come from
            // isAiCatalogSearchAllowed, so the mode switch is never shown when AI search is off.
            FirstLevelScreen(
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isLoading = isLoading,
                isRefreshing = viewModel.isRefreshing,
                error = error,
                onRefresh = onRefresh,
                onSearchClick = { onNavigate(FirstLevelNavigation.ToSearch(SearchMode.CLASSIC)) },
                onScannerClick = { onNavigate(FirstLevelNavigation.ToScanner) },
                items = rows,
                onCategoryClick = onCategoryClick,
                onPromotionBannerClick = onPromotionBannerClick,
                onAdvertisingMarkingClick = onAdvertisingMarkingClick,
                bannerTick = bannerTick,
                onBannerTick = viewModel.getWatchDog()::onBannerTick,
                isBottomNavigationVisible = isBottomNavigationViewIsVisible,
                isAiCatalogSearchAllowed = viewModel.isAiCatalogSearchAllowed,
                onAiSearchClick = { onNavigate(FirstLevelNavigation.ToSearch(SearchMode.AI)) }
            )
        }
    }

    /**
     * Draws the screen from plain parameters and the inherited listState. Everything it shows
     * comes from the items list, and every user action leaves through the callbacks.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun FirstLevelScreen(
        modifier: Modifier = Modifier,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isLoading: Boolean,
        isRefreshing: Boolean,
        error: AppError?,
        onRefresh: () -> Unit,
        onSearchClick: () -> Unit,
        onScannerClick: () -> Unit,
        items: ImmutableList<FirstLevelRowDS>,
        onCategoryClick: (CategoryRowItem) -> Unit,
        onPromotionBannerClick: (Promotion) -> Unit,
        onAdvertisingMarkingClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
        bannerTick: Int,
        onBannerTick: (Int, FirstLevelTrackable, Float) -> Unit,
        isBottomNavigationVisible: Boolean,
        isAiCatalogSearchAllowed: Boolean,
        onAiSearchClick: () -> Unit = {}
    ) {
        // Applied as outer bottom padding so the list ends above the bottom navigation only while
        // that bar is visible.
        val bottomPadding = bottomBarPadding(isBottomNavigationVisible)
        // Modifier order matters: the bottom-bar padding comes first, then the status-bar inset,
        // then the keyboard inset, which is what the window relies on after onResume sets
        // ADJUST_NOTHING on newer APIs.
        BasicScreenDS(
            topBar = {
                SearchBar(
                    focused = true,
                    onSearchClick = onSearchClick,
                    onScannerClick = onScannerClick,
                    searchMode = if (isAiCatalogSearchAllowed) SearchMode.AI else SearchMode.CLASSIC,
                    showModeSwitch = isAiCatalogSearchAllowed,
                    onIconClick = onAiSearchClick
                )
            },
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .statusBarsPadding()
                .imePadding(),
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { innerPadding ->
            val cellHeight = getCellHeight()
            // Remembered so every header and carousel reuses one modifier instance across
            // recompositions; only cellModifier is rebuilt, and only when cellHeight changes.
            val headerModifier by remember { mutableStateOf(Modifier.padding(horizontal = AppDimens.screenPadding)) }
            val cellModifier by remember(cellHeight) { mutableStateOf(Modifier.height(cellHeight)) }
            val carouselModifier by remember { mutableStateOf(Modifier.fillMaxWidth()) }
            // The pull indicator follows the view model's isRefreshing flag, which stays separate
            // from isLoading, so the loading and error handling of BasicScreenDS is not involved
            // in a pull refresh.
            PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.padding(innerPadding)) {
                // Uses the base fragment's listState, the same state FragmentListContent watches
                // to log scroll_down.
                LazyColumn(state = listState) {
                    // Row keys must be unique within the list; a duplicate key makes LazyColumn
                    // throw. They also keep each row's item state tied to that row when the list
                    // is reloaded.
                    items(items, key = { row -> row.key }) { row ->
                        val isCategoryRow = row is FirstLevelRowDS.CategoryRow
                        // Only category rows get side padding here. Headers get it through
                        // headerModifier, and carousels run edge to edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .thenIf(isCategoryRow) { padding(horizontal = AppDimens.screenPadding) },
                            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                            verticalAlignment = Alignment.Top
                        ) {
                            when (row) {
                                is FirstLevelRowDS.Header -> Column {
                                    // Plain headers always get top spacing; resource headers get
                                    // it only when they ask for expanded height.
                                    VerticalSpacer(height = AppDimens.headerSpacing)
                                    HeaderText(headerModifier, row.name, null)
                                }

                                is FirstLevelRowDS.HeaderWithResources -> {
                                    if (row.isExpandedHeight) {
                                        VerticalSpacer(height = AppDimens.screenPadding)
                                    }
                                    HeaderText(headerModifier, stringResource(row.name), null)
                                }

                                is FirstLevelRowDS.CategoryRow -> {
                                    // Cells share the row width in proportion to their colspan
                                    // weights, after the fixed gaps. Spans 1, 1, 1 give thirds,
                                    // and spans 2 and 1 give two thirds and one third. Every cell
                                    // gets the same height, cellHeight, whatever its span.
                                    for (cell in row.categories) {
                                        when (cell) {
                                            is CategoryRowCell.EmptyCategoryCell -> HorizontalSpacer(
                                                AppDimens.none,
                                                Modifier.weight(cell.colspan.span.toFloat()).then(cellModifier)
                                            )

                                            is CategoryRowItem -> FirstLevelCategory(
                                                Modifier.weight(cell.colspan.span.toFloat()).then(cellModifier),
                                                cell,
                                                { onCategoryClick(cell) },
                                                onAdvertisingMarkingClick,
                                                onBannerTick,
                                                row.uiConfig,
                                                row.themeMode,
                                                bannerTick
                                            )

                                            else -> Unit
                                        }
                                    }
                                }

                                is FirstLevelRowDS.PromoTape -> FirstLevelPromotionCarousel(
                                    carouselModifier,
                                    row,
                                    onPromotionBannerClick,
                                    onAdvertisingMarkingClick,
                                    onBannerTick = onBannerTick,
                                    index = bannerTick
                                )

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    // Width of one of SPAN_COUNT cells between the screen paddings and the item spacings.
    @Composable
    private fun getCellHeight(): Dp {
        // In preview and inspection tools a fixed height is returned, and the real screen is not
        // measured.
        if (LocalInspectionMode.current) {
            return 108.dp
        }
        val screenWidth = LocalContext.current.getScreenSize().x
        val density = LocalDensity.current
        // Padding and spacing are turned into pixels so that all terms share the unit of the
        // screen width before the result goes back to dp.
        val screenPadding = with(density) { AppDimens.screenPadding.toPx() }
        val itemSpacing = with(density) { AppDimens.itemSpacing.toPx() }
        // AppDimens a cell to one SPAN_COUNT-th of the screen width left after both side paddings and
        // two item spacings, so cells come out square. For example, a 1080 px wide screen with 48
        // px padding and 24 px spacing gives (1080 - 96 - 48) / 3 = 312 px per cell, which is then
        // converted back to dp.
        return with(density) { ((screenWidth - screenPadding * 2 - itemSpacing * 2) / SPAN_COUNT).toDp() }
    }

    /**
     * Renders FirstLevelScreen with fixed sample rows: a header, a category row with three cells
     * of different colspans and link types, a second header, and a carousel of three commercial
     * promotions sharing one advertising marking. Every callback does nothing, and getCellHeight
     * returns its fixed inspection-mode height.
     */
    @Composable
    fun FirstLevelScreenPreview() {
        val advertisingMarking = BannerAdvertisingMarkingBusinessEntity(
            "description",
            "advertiser",
            "erid",
            "bannerId",
            null
        )
        AppTheme(false) {
            FirstLevelScreen(
                onNavigate = {},
                sideEffect = emptyFlow(),
                isLoading = false,
                isRefreshing = false,
                error = null,
                onRefresh = {},
                onSearchClick = {},
                onScannerClick = {},
                items = persistentListOf(
                    FirstLevelRowDS.Header("0", "testName"),
                    FirstLevelRowDS.CategoryRow(
                        "1",
                        CatalogUIConfigDomain(TitleColor.Black, TitleColor.Black),
                        0,
                        persistentListOf(
                            CategoryRowItem(
                                "1",
                                "1",
                                "1",
                                "",
                                Colspan.STANDART,
                                ProductListParameters.LinkType.ALREADY_BOUGHT_TYPE,
                                null,
                                null
                            ),
                            CategoryRowItem(
                                "2",
                                "1",
                                "2",
                                "",
                                Colspan.BIG,
                                ProductListParameters.LinkType.OBLEVEX,
                                null,
                                null
                            ),
                            CategoryRowItem(
                                "3",
                                "1",
                                "3",
                                "",
                                Colspan.BIGGEST,
                                ProductListParameters.LinkType.ALREADY_BOUGHT_TYPE,
                                null,
                                null
                            )
                        )
                    ),
                    FirstLevelRowDS.Header("01", "testName2"),
                    FirstLevelRowDS.PromoTape(
                        "4",
                        CatalogUIConfigDomain(TitleColor.Black, TitleColor.Black),
                        0,
                        persistentListOf(
                            Promotion("11", "", "", "", "", PromotionType.COMMERCIAL, advertisingMarking),
                            Promotion("12", "", "", "", "", PromotionType.COMMERCIAL, advertisingMarking),
                            Promotion("13", "", "", "", "", PromotionType.COMMERCIAL, advertisingMarking)
                        )
                    )
                ),
                onCategoryClick = {},
                onPromotionBannerClick = {},
                onAdvertisingMarkingClick = {},
                bannerTick = 1,
                onBannerTick = { _, _, _ -> },
                isBottomNavigationVisible = true,
                isAiCatalogSearchAllowed = true,
                onAiSearchClick = {}
            )
        }
    }

    companion object {

        /**
         * The number of equal cells a category row is sized for; getCellHeight divides the usable
         * width by it.
         */
        const val SPAN_COUNT = 3
        const val KEY_7 = -1717848756
    }
}
