/*
 * Shows a list of recipe collections as image cards and opens the recipes list when one is tapped.
 * The fragment observes the collection list and the pull-to-refresh flag from its own view model.
 * It passes them, with the loading, error and side-effect state it receives, into
 * CollectionListScreen. That screen places a lazy column inside a refresh layout within the
 * design-system scaffold. Each row is a RecipesCollectionView card with a count label. A tap
 * stores a copy of the collection in the activity-scoped RecipesFlowViewModel and then navigates.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import pridetec.SwipeToRevealLayout
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import search.ui.ToolbarWithIcons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.presentation.navigation.RecipesNavigator
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.theme.AppDimens
import app.theme.AppPaddings
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import app.ui.compose.withTestTag

/**
 * Holds two view model scopes: CollectionListViewModelDS belongs to this fragment, while
 * RecipesFlowViewModel belongs to the activity, so the collection written on tap lives in state
 * that other fragments of the same activity share.
 */
class CollectionListFragmentDS : BaseComposeFragmentDS() {

    override val viewModel: CollectionListViewModelDS by viewModel()

    /**
     * Resolved from the activity's ViewModelStore, so every fragment of the activity that asks for
     * it gets the same instance.
     */
    private val recipesFlowViewModel by activityViewModel<RecipesFlowViewModel>()

    private val recipesNavigator by inject<RecipesNavigator>()

    private val declensionInteractor by inject<DeclensionInteractor>()

    /**
     * CreationExtras.Empty carries no entries, so a factory that reads this fragment's default
     * creation extras finds none.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen = EcomScreen.RECIPES_SELECTION_LIST

    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Stays null until the LiveData emits, and CollectionListScreen turns null into an empty
        // list, so no rows are drawn before the first load.
        val list by viewModel.collectionsLiveData.observeAsState()

        // The initial value false keeps the refresh indicator off until the view model reports
        // otherwise.
        val pullToRefreshLoading by viewModel.pullToRefreshLoadingLiveData.observeAsState(false)

        AppTheme(false) {
            // Two refresh paths stay separate: onRefresh goes to the scaffold's retry button,
            // while onPullToRefresh calls the view model directly from the swipe gesture.
            CollectionListScreen(
                recipes = list,
                onClick = { item -> navigateToRecipesList(item) },
                loading = loading,
                pullToRefreshLoading = pullToRefreshLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                onPullToRefresh = { viewModel.onPullToRefresh() }
            )
        }
    }

    // The shared flow view model receives its own copy of the selected collection
    internal fun navigateToRecipesList(collection: RecipesCollection?) {
        // A null collection clears the shared value to null. The assignment has to come before the
        // navigation call so the value is already set when the recipes list is opened.
        recipesFlowViewModel.recipesCollection = collection?.copy()
        recipesNavigator.navigateToRecipesList(findNavController())
    }

    /**
     * All screen state arrives through parameters. Only declensionInteractor is taken from the
     * enclosing fragment, which is why this composable is a member and not top-level.
     */
    @Composable
    fun CollectionListScreen(
        recipes: List<RecipesCollection>?,
        onClick: (RecipesCollection) -> Unit,
        loading: Boolean,
        pullToRefreshLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onPullToRefresh: () -> Unit
    ) {
        // The back icon does not navigate itself. It sends CommonNavigation.Back through
        // onNavigate, the same channel the scaffold uses for its own navigation.
        BasicScreenDS(
            topBar = {
                ToolbarWithIcons(
                    title = stringResource(R.string.collections),
                    leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
                    onLeftIconClick = { onNavigate.invoke(CommonNavigation.Back) }
                )
            },
            error = error,
            isLoading = loading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            block = { innerPadding ->
                SwipeToRevealLayout(
                    enabled = pullToRefreshLoading,
                    onRefresh = onPullToRefresh,
                    modifier = Modifier
                        .padding(innerPadding)
                ) {
                    // The inner padding is applied once, on the refresh layout above.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // No item keys are given, so rows are identified by position and a
                        // reordered list recomposes them by index.
                        items(recipes.orEmpty()) { collection ->
                            val collectionCount = declensionInteractor.getDeclensionForCount(
                                collection.count,
                                stringResource(R.string.recipe_base)
                            )
                            // endingString is built for each row from the collection's count and
                            // the base recipe string. The preview pairs count 313 with a
                            // ready-made ending to show the result.
                            RecipesCollectionView(
                                collection = collection,
                                endingString = collectionCount,
                                onClick = remember(onClick, collection) {
                                    {
                                        // Keyed on onClick and collection, so the lambda is
                                        // rebuilt only when one of them changes. The card then
                                        // gets the same onClick instance across recompositions.
                                        onClick(collection)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    @Composable
    @Preview(showBackground = true, backgroundColor = 0xFFF1F2F7)
    fun FragmentContentPreview() {
        AppTheme(false) {

        }
    }

}

/**
 * The default modifier sets full width, wrapped height and vertical card padding. A caller that
 * passes its own modifier replaces all of these. Layers stack in order: image, gradient, then text
 * on top.
 */
@Composable
fun RecipesCollectionView(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(vertical = AppPaddings.cardVertical),
    collection: RecipesCollection,
    endingString: String,
    onClick: () -> Unit,
) {
    // The same radius clips both the card and the image, so their corners line up.
    val cornerRadius = AppDimens.cardCornerRadius

    val alignment = Alignment.TopStart

    val previewImage = collection.previewImage

    // clip comes before clickable, so the click indication is drawn inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick)
            .withTestTag("RecipeCollectionCard"),
        contentAlignment = alignment,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The height follows the width through the aspect ratio: a 410 dp wide card gives 410
            // / 1.7083334 = 240 dp of image. The outer Box takes this height, and the gradient
            // matches it.
            GlobusAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7083334f)
                    .clip(RoundedCornerShape(cornerRadius)),
                url = previewImage ?: "",
                contentScale = ContentScale.Crop,
            )
        }

        // Gradient overlay over the preview image
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Black,
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    ),
                    alpha = 0.7f,
                ),
        )

        // Stops Transparent, Transparent, Black are spread evenly, so darkening starts halfway
        // down and reaches black at 0.7 alpha at the bottom. The infinite end y is resolved to the
        // box height. This bottom-aligned text sits over the darkest part.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(AppPaddings.cardContent),
        ) {
            Column {
                Text(
                    text = collection.name,
                    modifier = Modifier
                        .withTestTag("RecipeCollectionName"),
                    color = AppTheme.colors.regularWhite,
                    style = AppTheme.typography.title,
                )

                // The pattern is filled with the count as text and the ending, for example "313"
                // followed by the preview's ending.
                Text(
                    text = stringResource(
                        R.string.recipes_number_pattern,
                        collection.count.toString(),
                        endingString,
                    ),
                    color = AppTheme.colors.regularWhite,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Renders one card with fixed sample data and a click that does nothing.
 */
@Preview
@Composable
fun previewRecipesCollection() {
    RecipesCollectionView(
        collection = RecipesCollection(
            id = 12,
            name = "Алкогольные коктели",
            previewImage = "awofkwaofk",
            count = 313,
        ),
        endingString = "рецепта",
        onClick = {},
    )
}
