/*
 * Shows the recipes of the collection held by the activity-scoped flow view model as a paged list,
 * and reports that collection's id to analytics. onCreate asks the list view model for the first
 * page. FragmentContent turns that view model's LiveData into Compose state and passes it to
 * RecipesListScreen. RecipesListScreen wraps the list in BasicScreenDS with a back toolbar and
 * error and side-effect handling, and asks for the next page when the last recipe comes into view
 * or the list can no longer scroll. RecipeViewItem and RecipeBubbleItemView draw each recipe card.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.navigation.RecipesNavigator
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import search.ui.ToolbarWithIcons
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.LocalAppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.bottomBarPadding
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.compose.withTestTag
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage

class RecipesListFragmentDS: BaseComposeFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.RECIPES_SELECTION

    /**
     * Evaluated on each read, so it reflects whatever collection the flow view model holds at that
     * moment; the id is stringified before conversion and stays null when there is no collection.
     */
    override val screenParamsInitial: Map<String, String>
        get() = flowViewModel.recipesCollection.let { collection ->
            mapOf(
                "recipes_selection_id" to collection?.id?.toString().convertToAnalyticsParam(),
            )
        }

    /**
     * Activity-scoped, so the collection chosen on an earlier screen of the same activity is
     * visible here.
     */
    private val flowViewModel: RecipesFlowViewModel by activityViewModel()

    /**
     * The flow view model and the activity view model are handed positionally to the Koin
     * definition of the list view model.
     */
    override val viewModel: RecipesListViewModelDS by viewModel { parametersOf(flowViewModel, appActivityViewModel) }

    internal val navigator: RecipesNavigator by inject()

    /**
     * Returns an empty set, so view model creation gets no extras such as this fragment's
     * arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment creation, including recreation, rather than on every
        // recomposition.
        viewModel.loadInitialPage()
    }

    @Composable
    override fun FragmentContent(
        bottomNavigationViewIsVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // With no initial value this is null until the first emission; a null list renders no
        // recipe rows.
        val recipes = viewModel.recipesLiveData.observeAsState()
        val additionalLoading = viewModel.additionalLoadingLiveData.observeAsState(false)

        AppTheme(false) {
            RecipesListScreen(
                list = recipes.value,
                onClick = RecipeClickHandler(this@RecipesListFragmentDS),
                showLoadingMore = additionalLoading.value,
                bottomNavigationViewIsVisible = bottomNavigationViewIsVisible,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh
            )
        }
    }

    @Composable
    fun RecipesListScreen(
        list: List<ShortRecipe>?,
        onClick: (ShortRecipe) -> Unit,
        showLoadingMore: Boolean,
        bottomNavigationViewIsVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The toolbar title is the collection name, or an empty string when there is no
        // collection; the back icon sends CommonNavigation.Back.
        BasicScreenDS(
            topBar = {
                flowViewModel.recipesCollection?.name.orEmpty().let { title ->
                    ToolbarWithIcons(
                        title = title,
                        leftIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange),
                        onLeftIconClick = { onNavigate(CommonNavigation.Back) },
                    )
                }
            },
            error = error,
            modifier = Modifier.padding(bottom = bottomBarPadding(bottomNavigationViewIsVisible)),
            isLoading = false,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { innerPadding ->
            val state: LazyListState = rememberLazyListState()

            // When the list is null, hasReachedEnd is already false from its first condition, so
            // this value never decides the outcome.
            val totalItems = list?.size ?: -100

            // Header and loader items are not recipes and don't count towards the end of the list.
            val lastVisibleItem =
                state.layoutInfo.visibleItemsInfo
                    .filterNot {
                        it.key == "collections"
                                || it.key == "filters"
                                || it.key == "additionalLoading"
                    }
                    .lastOrNull()

            // Recipe rows come first and are keyed by position, so their layout index equals their
            // list index. Example: with 20 recipes and row 19 as the last visible recipe, 19 >= 19
            // makes this true.
            val hasReachedEnd = list?.isNotEmpty() == true
                    && lastVisibleItem != null
                    && lastVisibleItem.index >= totalItems - 1

            // Keyed on the boolean, so loadNextPage runs when it turns true. It does not run again
            // until a longer list turns it false and scrolling turns it true again.
            LaunchedEffect(hasReachedEnd) {
                if (hasReachedEnd) {
                    this@RecipesListFragmentDS.viewModel.loadNextPage()
                }
            }

            // Re-runs whenever the set of visible items changes. It also covers a list too short
            // to fill the viewport, where the last-item check above may never change. This effect
            // and the one above can both call loadNextPage for the same scroll position.
            LaunchedEffect(state.layoutInfo.visibleItemsInfo) {
                if (!state.canScrollForward) {
                    this@RecipesListFragmentDS.viewModel.loadNextPage()
                }
            }

            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = AppPaddings.horizontal)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
                        shape = RectangleShape
                    ),
                state = state,
                content = {
                    if (list != null) {
                        items(list) { recipe ->
                            RecipeViewItem(
                                modifier = Modifier,
                                shortRecipe = recipe,
                                onClick = { onClick(recipe) },
                            )
                        }
                    }
                    if (showLoadingMore) {
                        // The fixed key lets the end-of-list check skip this spinner row, so
                        // showing it does not count as reaching the end.
                        item(key = "additionalLoading") {
                            CircularProgressIndicator()
                        }
                    }
                }
            )
        }
    }
}

/**
 * Declared on BoxScope so the default modifier can align the bubble to the bottom-start corner of
 * the enclosing Box.
 */
@Composable
fun BoxScope.RecipeBubbleItemView(
    modifier: Modifier = Modifier.align(Alignment.BottomStart).padding(AppPaddings.bubbleOffset),
    cookingTime: String
) {
    // A blank time draws nothing, so a card whose cooking time is null, mapped to an empty string
    // by the caller, shows no bubble.
    if (cookingTime.isBlank()) {
        return
    }
    val colors = AppThemeLocal.current
    val typography = LocalAppTheme.current

    // The outer Box carries the caller's alignment and offset, and the inner Box clips and fills
    // the rounded background behind the text.
    Box(modifier) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppDimens.bubbleCornerRadius))
                .background(color = colors.primaryLvl1),
        ) {
            Text(
                text = cookingTime,
                modifier = Modifier.padding(
                    horizontal = AppPaddings.bubbleTextHorizontal,
                    vertical = AppPaddings.bubbleTextVertical
                ),
                color = colors.primaryBlack,
                lineHeight = 12.sp,
                style = typography.hintC3,
            )
        }
    }
}

/**
 * Only the image area responds to clicks; the spacers and the name text below it do not.
 */
@Composable
fun RecipeViewItem(modifier: Modifier = Modifier, shortRecipe: ShortRecipe, onClick: () -> Unit) {
    Column(
        modifier = modifier.withTestTag("RecipeCard")
    ) {
        val colors = AppThemeLocal.current
        val typography = LocalAppTheme.current
        VerticalSpacer(AppPaddings.cardTop)
        // The click area is clipped to the same rounded shape, so the touch ripple stays inside
        // the image corners.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(AppDimens.cardCornerRadius))
                .clickable { onClick() }
        ) {
            // The aspect ratio sets height from width; a 328 dp wide card gets an image about 192
            // dp tall. A missing preview image becomes an empty URL, leaving the secondary
            // background visible.
            GlobusAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(AppDimens.cardCornerRadius))
                    .background(colors.backgroundSecondary)
                    .aspectRatio(1.7083334f),
                url = shortRecipe.previewImage ?: "",
                contentScale = ContentScale.Crop,
            )
            // The explicit modifier replaces the bubble's default alignment and offset with the
            // card-specific offset.
            RecipeBubbleItemView(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(AppPaddings.cardBubbleOffset),
                cookingTime = shortRecipe.cookingTime ?: ""
            )
        }
        VerticalSpacer(AppPaddings.imageToTitle)
        Text(
            modifier = Modifier.withTestTag("RecipeName"),
            text = shortRecipe.name,
            style = typography.titleH3,
            color = colors.primaryBlack
        )
        VerticalSpacer(AppPaddings.cardBottom)
    }
}

/**
 * Uses a null image and a non-blank time, so the preview shows the empty image background with the
 * bubble on top.
 */
@Preview(showBackground = true)
@Composable
fun RecipeViewItemPreview() {
    AppTheme(false) {
        RecipeViewItem(
            shortRecipe = ShortRecipe(
                id = "1",
                name = "Паста с грибами",
                previewImage = null,
                cookingTime = "30 мин"
            ),
            onClick = {}
        )
    }
}
