/*
 * Shows the recipes home screen, where one lazy column holds a row of filter chips, a carousel of
 * recipe collections and a paged list of recipes. The fragment takes an activity-scoped view model
 * and asks it for the first page on creation. It then turns the view model's LiveData streams into
 * Compose state that feeds CollectionListScreen. User actions go back to the view model (clearing
 * a filter, pull-to-refresh, the next page) or to the navigator, and a chosen collection is first
 * stored in the shared flow view model. Paging is driven by the UI: when the last recipe row
 * becomes visible, the screen asks for the next page.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import search.ui.ToolbarWithIcons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.deeplink.AppError
import pridetec.SwipeToRevealLayout
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.navigation.RecipesNavigator
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.RecipesCollectionView
import ru.sylavan.app.presentation.recipes.ds.getMockCollections
import ru.sylavan.app.presentation.recipes.ds.getMockRecipes
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipeViewItem
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain
import app.ui.compose.HorizontalSpacer
import theme.AppTheme
import unnamed.TitleWithAction
import app.theme.AppDimens

/**
 * Fragment hosting the recipes main screen on top of the design-system compose base class, which
 * calls FragmentContent with the pull, error and side-effect state.
 */
class RecipesMainFragmentDS : BaseComposeFragmentDS() {

    /**
     * Passed to every navigator call below as the screen the navigation starts from.
     */
    override val screenId: EcomScreen = EcomScreen.RECIPES_MAIN

    /**
     * Scoped to the activity, so it can outlive this fragment. The delegate is lazy, so
     * flowViewModel is resolved only when this lambda first runs, even though it is declared after
     * it.
     */
    override val viewModel: RecipesMainViewModelDS by activityViewModel {
        parametersOf(flowViewModel, appActivityViewModel)
    }
    private val flowViewModel: RecipesFlowViewModel by activityViewModel()
    private val navigator: RecipesNavigator by inject()
    private val declensionInteractor: DeclensionInteractor by inject()

    /**
     * Kept on the fragment rather than in composition, so it survives recompositions and the
     * screen leaving and re-entering composition while this fragment instance lives.
     */
    private var isFirstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than from composition, so recomposition never triggers a reload.
        // Each new fragment instance asks again, even when it reuses the activity-scoped view
        // model.
        viewModel.getInitialPageData()
    }

    /**
     * Returns empty extras, so the defaults a fragment normally supplies, such as its arguments
     * bundle, are not handed to view model creation.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    internal fun navigateToRecipesList(collection: RecipesCollection?) {
        // The destination reads the collection from the shared flow view model, so it must be set
        // before navigating. Null clears any earlier choice. A copy is stored, not the instance
        // shown in the list.
        flowViewModel.recipesCollection = collection?.copy()
        navigator.navigateToRecipesList(findNavController(), screenId)
    }

    @Composable
    override fun FragmentContent(
        isPullToRefresh: Boolean,
        pullState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // The lists stay null until LiveData first emits. The two loading flags default to false,
        // so no spinner shows before the first value.
        val filters by viewModel.filtersLiveData.observeAsState()
        val collections by viewModel.collectionsLiveData.observeAsState()
        val recipes by viewModel.recipesLiveData.observeAsState()
        val additionalLoading by viewModel.additionalLoadingLiveData.observeAsState(false)
        val pullToRefreshLoading by viewModel.pullToRefreshLoadingLiveData.observeAsState(false)

        AppTheme(false) {
            // Collection, "show all" and recipe taps navigate. Filter clearing and pull-to-refresh
            // go to the view model, and the refresh reloads the first page with
            // isFromPullToRefresh set. Reaching the end of the list calls loadNextPage.
            CollectionListScreen(
                filters = filters,
                collections = collections,
                shortRecipes = recipes,
                additionalLoading = additionalLoading,
                onClickOnRecipesCollections = {
                    navigateToRecipesList(it)
                },
                onClickAllRecipesCollections = {
                    navigator.navigateToCollectionList(findNavController(), screenId)
                },
                onClickRecipes = {
                    navigator.navigateToRecipeDetailed(it.id, findNavController(), screenId)
                },
                onFilterClick = ShowFilterLambda(this@RecipesMainFragmentDS),
                onFilterClear = {
                    viewModel.clearFilter(it.id)
                },
                isPullToRefresh = isPullToRefresh,
                pullToRefreshLoading = pullToRefreshLoading,
                pullState = pullState,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                onPullToRefresh = {
                    viewModel.getInitialPageData(isFromPullToRefresh = true)
                },
                nextPageBlock = viewModel::loadNextPage,
                getDeclensionForCountBlock = declensionInteractor::getDeclensionForCount
            )
        }
    }

    /**
     * Holds no state of its own apart from the list scroll state, and takes all data and callbacks
     * as parameters, so the preview can drive it with mock data.
     */
    @Composable
    fun CollectionListScreen(
        filters: List<RecipesWrapperFilterDomain>?,
        collections: List<RecipesCollection>?,
        shortRecipes: List<ShortRecipe>?,
        additionalLoading: Boolean,
        onClickOnRecipesCollections: (RecipesCollection) -> Unit,
        onClickAllRecipesCollections: () -> Unit,
        onClickRecipes: (ShortRecipe) -> Unit,
        onFilterClick: (String) -> Unit,
        onFilterClear: (RecipeFilterDomain) -> Unit,
        isPullToRefresh: Boolean,
        pullToRefreshLoading: Boolean,
        pullState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onPullToRefresh: () -> Unit,
        nextPageBlock: () -> Unit,
        getDeclensionForCountBlock: (Int, String) -> String
    ) {
        // The outer screen gets pullState as its error and isPullToRefresh as its loading flag,
        // and the retry button calls onRefresh.
        BasicScreenDS(
            topBar = {
                ToolbarWithIcons(
                    title = stringResource(R.string.recipes),
                    leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
                    onLeftIconClick = {
                        onNavigate(CommonNavigation.Back)
                    },
                )
            },
            error = pullState,
            isLoading = isPullToRefresh,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            block = { innerPadding ->
                val recipesListState = rememberLazyListState()

                // Only recipe rows count when checking whether the end of the list is visible
                val visibleRecipeItems = recipesListState.layoutInfo.visibleItemsInfo.filter {
                    // Recipe rows are added without keys and get the default index-based keys, so
                    // only the three named non-recipe items are dropped here.
                    it.key != "collections" && it.key != "filters" && it.key != "additionalLoading"
                }
                val recipesCount = shortRecipes?.size ?: -100
                val lastVisibleItem = visibleRecipeItems.lastOrNull()
                val isEndReached = if (!shortRecipes.isNullOrEmpty() && lastVisibleItem != null) {
                    // Recipes start at index 2 after the filters and collections items, so the
                    // last recipe sits at recipesCount + 1. With 10 recipes they occupy indices 2
                    // to 11, and the end counts as reached once index 11 is visible.
                    lastVisibleItem.index >= recipesCount + 1
                } else {
                    // A null or empty list never counts as the end, so no next page is requested
                    // before the first page arrives.
                    false
                }

                LaunchedEffect(Unit) {
                    if (isFirstOpen) {
                        isFirstOpen = false
                        // Runs only for the first composition of this fragment instance, so a
                        // later return to the screen keeps its scroll position.
                        recipesListState.scrollToItem(0)
                    }
                }

                LaunchedEffect(isEndReached) {
                    // The effect restarts only when the flag changes, so the next page is
                    // requested once per switch from false to true. When the page arrives,
                    // recipesCount grows, the flag drops to false, and it turns true again at the
                    // new end.
                    if (isEndReached) {
                        nextPageBlock()
                    }
                }

                SwipeToRevealLayout(
                    enabled = pullToRefreshLoading,
                    onRefresh = onPullToRefresh,
                    modifier = Modifier.padding(innerPadding)
                ) {
                    // The item order is fixed (filters at index 0, collections at 1, recipes from
                    // 2, then the spinner), and the index check above depends on it.
                    LazyColumn(
                        state = recipesListState
                    ) {
                        item(key = "filters") {
                            LazyRow {
                                // A spacer goes before the first chip and after every chip, so the
                                // gaps at the edges match the gaps between chips. Three filters
                                // give spacer, chip, spacer, chip, spacer, chip, spacer.
                                itemsIndexed(filters.orEmpty()) { index, filter ->
                                    if (index == 0) HorizontalSpacer(width = AppDimens.itemSpacing)
                                    ReciptFilterItem(
                                        isFilterSelected = filter.isChecked,
                                        filterSelectedCount = filter.selectedCount,
                                        baseFilter = filter,
                                        onFilterClick = { onFilterClick(it) },
                                        onFilterClear = { onFilterClear(it) },
                                        key = index.toString()
                                    )
                                    HorizontalSpacer(width = AppDimens.itemSpacing)
                                }
                            }
                        }

                        // This item is emitted even when there are no collections, so recipes
                        // still start at index 2 and only the title is hidden.
                        item(key = "collections") {
                            // The collections row has its title and the "show all" link to the
                            // list of every collection.
                            if (!collections.isNullOrEmpty()) {
                                TitleWithAction(
                                    title = {
                                        Text(
                                            text = stringResource(R.string.recipes_collection),
                                            style = AppTheme.typography.title,
                                            modifier = Modifier.padding(AppDimens.itemSpacing)
                                        )
                                    },
                                    action = {
                                        Text(
                                            text = stringResource(R.string.show_all),
                                            style = AppTheme.typography.bodyB2,
                                            color = AppTheme.colors.regularOrange,
                                            modifier = Modifier
                                                .clickable(onClick = onClickAllRecipesCollections)
                                                .padding(AppDimens.itemSpacing)
                                        )
                                    }
                                )
                            }
                            LazyRow {
                                // Each card's subtitle comes from the count and the base word for
                                // "recipe", passed through the declension block so the word
                                // matches the number.
                                items(collections.orEmpty()) { collection ->
                                    val countText = getDeclensionForCountBlock(
                                        collection.count,
                                        stringResource(R.string.recipe_base)
                                    )
                                    // Each card takes 90% of the row's width, so the next card
                                    // shows at the edge.
                                    RecipesCollectionView(
                                        modifier = Modifier
                                            .fillParentMaxWidth(0.9f)
                                            .padding(AppDimens.cardPadding, AppDimens.cardPadding),
                                        collection = collection,
                                        endingString = countText,
                                        onClick = { onClickOnRecipesCollections(collection) }
                                    )
                                }
                            }
                        }

                        // Emitted without keys, which is why the visibility filter above keeps
                        // these rows.
                        items(shortRecipes.orEmpty()) { recipe ->
                            RecipeViewItem(
                                modifier = Modifier.padding(horizontal = AppDimens.itemSpacing),
                                shortRecipe = recipe,
                                onClick = { onClickRecipes(recipe) }
                            )
                        }

                        // The spinner is appended only while the next page loads. Its key is
                        // excluded from the visible-item filter, so it never counts as the last
                        // recipe.
                        if (additionalLoading) {
                            item(key = "additionalLoading") {
                                CircularProgressIndicator(
                                    modifier = Modifier.padding(AppDimens.itemSpacing)
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Renders the screen with mock collections and recipes and the paging spinner shown. Every
     * callback is a no-op and the declension block returns no text.
     */
    @Composable
    fun FragmentContentPreview() {
        AppTheme(false) {
            CollectionListScreen(
                filters = emptyList(),
                collections = getMockCollections(),
                shortRecipes = getMockRecipes(),
                additionalLoading = true,
                onClickOnRecipesCollections = {},
                onClickAllRecipesCollections = {},
                onClickRecipes = {},
                onFilterClick = {},
                onFilterClear = {},
                isPullToRefresh = false,
                pullToRefreshLoading = false,
                pullState = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onPullToRefresh = {},
                nextPageBlock = {},
                getDeclensionForCountBlock = { _, _ -> "" }
            )
        }
    }
}
