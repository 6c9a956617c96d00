/*
 * Loads the first-level catalog through the catalog interactor and converts it into an immutable
 * list of display rows held in Compose state. The rows run in this order: a commercial promotion
 * tape, category headers with three-column category rows, and a recommendation tape. Each load
 * goes through one shared job, so getFirstLevelCategories, requestData and onRefreshClick start
 * work only when no earlier load is still running. An empty row list is reported as a fullscreen
 * error. The AI search permission is read once, blocking, during construction. Banner impressions
 * come back through a WatchDog, and click events are sent straight to the analytics interactor.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import watchdog.WatchDog
import ru.sylavan.app.R
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowCell
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem.Companion.toUICategory
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS.PromoTape.Companion.toPromoTape
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.PromotionType
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters.LinkType
import ru.sylavan.app.presentation.search.ds.SearchModeResolver
import ru.sylavan.app.presentation.search.ds.trackOnAiSearchClick

class FirstLevelViewModelDS(
    private val hapticInteractor: HapticInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val catalogInteractor: CatalogInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val configInteractor: ConfigInteractor,
    private val contextInteractor: ContextInteractor,
    private val bottomNavViewModel: BottomNavViewModel,
) : BaseComposeViewModelDS(), SearchModeResolver {

    /**
     * Set only by the loading callback in getFirstLevelCategories; requestData passes no such
     * callback, so loads it starts leave this flag unchanged.
     */
    private val refreshing = mutableStateOf(false)

    /**
     * A null or completed job lets a new load start (`isCompleted != false` is true for both),
     * while an active one turns every load call into a no-op.
     */
    private var categoriesJob: Job? = null

    /**
     * Starts empty, so isFullscreenError reports true until the first successful load; each load
     * then replaces the whole list.
     */
    private val firstLevelModelData = mutableStateOf<ImmutableList<FirstLevelRowDS>>(persistentListOf())

    private val aiCatalogSearchAllowed: MutableState<Boolean> = mutableStateOf(false)

    override val isAiCatalogSearchAllowed get() = aiCatalogSearchAllowed.value

    /**
     * The lambda reads the current data each time it is invoked, so it tracks later loads rather
     * than the state at the moment isFullscreenError was called.
     */
    override fun isFullscreenError(): () -> Boolean = { getFirstLevelModelData().isEmpty() }

    init {
        // The feature toggle is read synchronously so the search mode is known right after construction
        runBlocking(Dispatchers.Main.immediate) {
            val isAiCatalogSearchAllowed = contextInteractor.isVarioqubFeatureToggleEnabled(
                VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED
            )

            // Stays false until this point; if reading the toggle throws, runBlocking rethrows and
            // construction of the view model fails.
            aiCatalogSearchAllowed.value = isAiCatalogSearchAllowed
        }
    }

    /**
     * Every trackable the watchdog hands to this callback is reported as a banner_view event on
     * the first-level catalog screen.
     */
    private val watchDog = WatchDog<FirstLevelTrackable> { trackable ->
        onReadyToTrackBanner(trackable)
    }

    private fun onReadyToTrackBanner(trackable: FirstLevelTrackable) {
        analyticsInteractor.track(
            "banner_view",
            params = trackable.analyticParams,
            screenId = EcomScreen.CATALOG_FIRST_LEVEL
        )
    }

    private fun toUIModel(firstLevelModel: FirstLevelModel): ImmutableList<FirstLevelRowDS> {
        // Read once, so every row built in this pass carries the same theme mode.
        val themeMode = configInteractor.themeMode
        val list = buildList<FirstLevelRowDS> {
            // Guests do not get promotions whose is_adult is true; entries with null or false are
            // kept. Logged-in users get the full list.
            val commercialPromotions = if (authTokenInteractor.isUserLoggedIn) {
                firstLevelModel.promotions
            } else {
                firstLevelModel.promotions.filter { it.is_adult != true }
            }
            // When filtering leaves nothing, neither the header nor the tape is added.
            if (commercialPromotions.isNotEmpty()) {
                this += FirstLevelRowDS.HeaderWithResources(
                    "PromotionHeader",
                    R.string.promotions
                )
                this += commercialPromotions.toPromoTape(
                    PromotionType.COMMERCIAL,
                    firstLevelModel.uiConfig, themeMode
                )
            }

            // Groups with null or empty sub-categories produce no rows, not even a header. The
            // index in the header key keeps keys distinct when two groups share a name.
            firstLevelModel.categories.forEachIndexed { i, category ->
                if (!category.categories.isNullOrEmpty()) {
                    if (category.name != null) {
                        this += FirstLevelRowDS.Header("CategoryHeader $i", category.name)
                    }
                    // Cells are packed into rows of three columns, the rest of a row is filled with empty cells
                    var columnIndex = 0
                    // Holds the id of the last processed sub-category; the final, partial row uses
                    // it as its key.
                    var innerCategoryId = ""
                    category
                        .categories
                        .map { it to it.colspan.span }
                        .fold(
                            mutableListOf<FirstLevelRowDS.CategoryRow>() to mutableListOf<CategoryRowCell>()
                        ) { (rowList, rowCells), (cx, colspan) ->
                            if (columnIndex + colspan > 3) {
                                val emptyCells = 3 - columnIndex
                                if (emptyCells > 0) {
                                    rowCells += CategoryRowCell.EmptyCategoryCell(Colspan.fromValue(emptyCells))
                                }
                                // The key combines the id of the cell that overflowed, which is
                                // the first cell of the next row, with the count of rows already
                                // built.
                                rowList += FirstLevelRowDS.CategoryRow(
                                    "CategoryRow${cx.categoryId}_${rowList.size}",
                                    firstLevelModel.uiConfig,
                                    themeMode,
                                    rowCells.toImmutableList()
                                )
                                // The row holds an immutable copy, so clearing the shared buffer
                                // for the next row leaves it intact.
                                rowCells.clear()
                                columnIndex = 0
                            }
                            rowCells += cx.toUICategory()
                            columnIndex += colspan
                            innerCategoryId = cx.categoryId
                            rowList to rowCells
                        }
                        .apply {
                            val (rowList, rowCells) = this
                            if (rowCells.isNotEmpty()) {
                                val emptyCells = 3 - columnIndex
                                if (emptyCells > 0) {
                                    rowCells += CategoryRowCell.EmptyCategoryCell(Colspan.fromValue(emptyCells))
                                }
                                rowList += FirstLevelRowDS.CategoryRow(
                                    "CategoryRow${innerCategoryId}_${rowList.size}",
                                    firstLevelModel.uiConfig,
                                    themeMode,
                                    rowCells.toImmutableList()
                                )
                                rowCells.clear()
                                columnIndex = 0
                            }
                            this@buildList.addAll(rowList)
                        }
                }
            }

            // Thematic entries get the same adult filter for guests as commercial promotions.
            val thematicPromotions = if (authTokenInteractor.isUserLoggedIn) {
                firstLevelModel.thematics
            } else {
                firstLevelModel.thematics.filter { it.is_adult != true }
            }
            if (thematicPromotions.isNotEmpty()) {
                this += FirstLevelRowDS.HeaderWithResources(
                    "RecommendationHeader",
                    R.string.recommendation, true
                )
                this += thematicPromotions.toPromoTape(
                    PromotionType.RECOMMENDATION,
                    firstLevelModel.uiConfig, themeMode
                )
            }
        }.toImmutableList()
        return list
    }

    /**
     * Reads Compose state, so composables calling this recompose when a load replaces the list.
     */
    fun getFirstLevelModelData() = firstLevelModelData.value

    val isRefreshing get() = refreshing.value

    /**
     * The haptic feedback fires only when a load will actually start; getFirstLevelCategories
     * repeats the same job check.
     */
    override fun onRefreshClick() {
        if (categoriesJob?.isCompleted != false) {
            hapticInteractor.makeLoadingFeedback()
            getFirstLevelCategories()
        }
    }

    fun getFirstLevelCategories() {
        if (categoriesJob?.isCompleted != false) {
            // The loading flag that launchLoadingErrorJob passes to this callback is copied into
            // refreshing, which isRefreshing exposes.
            categoriesJob = launchLoadingErrorJob(
                loadingBlock = { refreshing.value = it }
            ) {
                val firstLevelModel = catalogInteractor.getFirstLevelModel()
                // The list is replaced only after both the fetch and the conversion complete
                // without an exception.
                firstLevelModelData.value = toUIModel(firstLevelModel)
            }
        }
    }

    /**
     * Sends two events per tap. The first carries "categoryId_name", for example id 12 and name
     * "Milk" give "12_Milk".
     */
    fun trackCategoryClick(category: CategoryRowItem, screenId: EcomScreen) {
        analyticsInteractor.track(
            "Catalog_1level_Category_Tap",
            mapOf("category" to category.run { "${categoryId}_$name" })
        )
        analyticsInteractor.track(
            "banner_click",
            params = buildMap {
                // The category's own params go in first, so the link put next overwrites any
                // "link" key they contain.
                category.analyticParams?.let { putAll(it) }
                // Used as an expression, this when must cover every LinkType, so adding a value
                // fails compilation until a branch is added. Only SEARCH_TYPE sends the category
                // id; the other two send fixed strings.
                this["link"] = when (category.linkType) {
                    LinkType.SEARCH_TYPE -> {
                        category.categoryId.toString()
                    }

                    LinkType.OBLEVEX -> {
                        "oblevex"
                    }

                    LinkType.ALREADY_BOUGHT_TYPE -> {
                        "you-bought-set"
                    }
                }
            },
            screenId = screenId
        )
    }

    /**
     * Runs the same guarded load without a loading callback, so no refresh indicator is driven.
     * After the data is set it updates the shopping list counter; if the fetch throws, the counter
     * is not updated.
     */
    fun requestData() {
        if (categoriesJob?.isCompleted != false) {
            categoriesJob = launchLoadingErrorJob {
                val firstLevelModel = catalogInteractor.getFirstLevelModel()
                firstLevelModelData.value = toUIModel(firstLevelModel)
                bottomNavViewModel.updateShoppingListCounter()
            }
        }
    }

    /**
     * Sends the promotion's analytic params unchanged under the caller's screen.
     */
    fun trackBannerClick(promotion: Promotion, screenId: EcomScreen) {
        analyticsInteractor.track(
            "banner_click",
            params = promotion.analyticParams,
            screenId = screenId
        )
    }

    /**
     * Exposes the watchdog so the UI can feed banner trackables to it; reports come back through
     * onReadyToTrackBanner.
     */
    fun getWatchDog() = watchDog

    fun trackEvent(event: String) {
        // The only parameter added is the first-level catalog screen name.
        analyticsInteractor.track(event, params = mapOf("screen" to EcomScreen.CATALOG_FIRST_LEVEL.screenName))
    }

    fun trackEridClick(advertisingMarking: BannerAdvertisingMarkingBusinessEntity, screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            params = advertisingMarking.analyticParams,
            screenId = screenId
        )
    }

    fun trackOnScannerClick() {
        // The button params are merged with aIAnalyticsParams through addNewParameters before
        // sending.
        analyticsInteractor.track(
            "button_click",
            params = mutableMapOf(
                "button_id" to "scanning",
                "button_name" to "Сканирование",
            ).addNewParameters(aIAnalyticsParams),
            screenId = EcomScreen.CATALOG_FIRST_LEVEL
        )
    }

    fun trackOnSearchInputClick() {
        // Same merge as the scanner event, with a single input_id param.
        analyticsInteractor.track(
            "input_click",
            params = mutableMapOf(
                "input_id" to "search",
            ).addNewParameters(aIAnalyticsParams),
            screenId = EcomScreen.CATALOG_FIRST_LEVEL
        )
    }

    fun trackOnAiSearchClick() {
        // Delegates to the shared extension with this screen fixed.
        analyticsInteractor.trackOnAiSearchClick(EcomScreen.CATALOG_FIRST_LEVEL)
    }

    companion object {
        const val KEY_9 = 1224484687
    }
}
