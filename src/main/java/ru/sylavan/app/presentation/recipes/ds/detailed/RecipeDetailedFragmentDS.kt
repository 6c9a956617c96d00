/*
 * Shows the detailed view of one recipe in a Compose fragment. The recipe id from the navigation
 * arguments, the activity-scoped flow view model and the app activity view model go into the
 * screen's view model, and its recipe LiveData is observed and drawn. Loading, error, side
 * effects, navigation and refresh come from the base fragment and pass straight through to
 * BasicScreenDS. The list shows each subrecipe's optional title and ingredients, then the steps,
 * and the toolbar divider appears after scrolling.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.ui.compose.paddedSpacer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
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
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.mockRecipe
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import search.ui.ToolbarWithIcons

class RecipeDetailedFragmentDS : BaseComposeFragmentDS() {

    /**
     * Supplies the recipe id used both for the view model parameters and for the analytics screen
     * parameters.
     */
    private val safeArgs: RecipeDetailedFragmentDSArgs by navArgs()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * instead of being created per fragment.
     */
    private val flowViewModel: RecipesFlowViewModel by activityViewModel()
    /**
     * Koin hands these three values to the view model definition by position, so changing their
     * order changes which constructor argument each one fills.
     */
    override val viewModel: RecipeDetailedViewModelDS by viewModel() {
        parametersOf(
            safeArgs.recipeId, flowViewModel, appActivityViewModel
        )
    }

    /**
     * Replaces the fragment's default extras with an empty set, so view models built here receive
     * none of the extras the fragment would otherwise supply, such as its arguments bundle; the
     * recipe id arrives through parametersOf instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen get() = EcomScreen.RECIPE_DETAILED
    /**
     * The initial analytics parameters carry the recipe id in its converted analytics form.
     */
    override val screenParamsInitial
        get() = mapOf(
            "recipe_id" to safeArgs.recipeId.convertToAnalyticsParam()
        )

    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Without an initial value this is null until the LiveData emits, so the screen first
        // renders with an empty title and an empty list.
        val recipe by viewModel.recipeLiveData.observeAsState()

        AppTheme(false) {
            RecipeDetailedScreen(
                recipe = recipe,
                loading = loading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh
            )
        }
    }

    @Composable
    fun RecipeDetailedScreen(
        recipe: Recipe? = null,
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val lazyListState = rememberLazyListState()
        // the toolbar divider is shown once the list has been scrolled down
        val showLiner by remember(recipe?.name) {
            // Recreated whenever the recipe name changes, so a new recipe gets a fresh derived
            // state tied to the same list state.
            derivedStateOf {
                // Counts lazy items, not rows: index 0 or 1 keeps the divider hidden, and index 2
                // shows it. With two subrecipes, that is when the first step reaches the top.
                lazyListState.firstVisibleItemIndex > 1
            }
        }
        BasicScreenDS(
            isLoading = loading,
            error = error,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            topBar = {
                ToolbarWithIcons(
                    title = recipe?.name.orEmpty(),
                    showDivider = showLiner,
                    leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
                    onLeftIconClick = {
                        onNavigate(CommonNavigation.Back)
                    },
                )
            },
            block = { innerPadding ->
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1),
                ) {
                    // Each subrecipe is a single lazy item holding its title and all its
                    // ingredients, so one subrecipe moves the first visible index by exactly one.
                    items(recipe?.subrecipes.orEmpty()) { subRecipe ->
                        if (subRecipe.name.isNullOrBlank().not()) {
                            // The spacer and title appear only for a non-blank name, so a null or
                            // whitespace-only name shows just the ingredients.
                            paddedSpacer(size = AppDimens.sectionSpacing)
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = AppPaddings.screenHorizontal,
                                    vertical = AppPaddings.titleVertical
                                ),
                                text = subRecipe.name.orEmpty(),
                                color = AppThemeLocal.AppColorsKey.current.primaryBlack,
                                style = LocalAppTheme.current.bodyB1,
                            )
                        }
                        // Ingredients are composed eagerly inside the subrecipe's item rather than
                        // as separate lazy items.
                        subRecipe.ingredients.forEach {
                            RecipeIngridient(it)
                        }
                    }
                    // Steps follow all subrecipes, one lazy item per step, with horizontal screen
                    // padding applied to each.
                    items(recipe?.steps.orEmpty()) { step ->
                        RecipeStep(
                            Modifier.padding(horizontal = AppPaddings.screenHorizontal),
                            step
                        )
                    }
                }
            }
        )
    }

    /**
     * Renders the screen with mockRecipe, no-op callbacks and an empty side effect flow, so no
     * view model or fragment state is needed.
     */
    @Preview(showBackground = true)
    @Composable
    fun RecipeDetailedScreenPreview() {
        AppTheme(false) {
            RecipeDetailedScreen(
                recipe = mockRecipe,
                loading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {}
            )
        }
    }
}
