/*
 * Loads one recipe by id when the view model is created and exposes it through LiveData,
 * re-running the same load on refresh. The error state covers the whole screen only while no
 * recipe has been loaded yet.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel

class RecipeDetailedViewModelDS(
    private val recipeId: String,
    flowViewModel: RecipesFlowViewModel,
    appActivityViewModel: AppActivityViewModel,
    private val recipesInteractor: RecipesInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Stays null until the first successful load, and postValue lets the load deliver the result
     * from any thread.
     */
    val recipeLiveData = MutableLiveData<Recipe>()

    private var fetchJob: Job? = null

    /**
     * Returns a lambda, so the check reads the value at the time it runs rather than when this
     * method is called.
     */
    override fun isFullscreenError(): () -> Boolean = { recipeLiveData.value == null }

    init {
        fetchData()
    }

    fun fetchData() {
        // A null or completed job allows a new load, while a running one turns repeated refresh
        // taps into no-ops.
        if (fetchJob?.isCompleted == false) return

        fetchJob = launchLoadingErrorJob {
            val recipe = recipesInteractor.getRecipe(recipeId)
            recipeLiveData.postValue(recipe)
        }
    }

    fun onFavoriteIconClick() {
        // Только проверяет, что рецепт загружен
        val recipe = requireNotNull(recipeLiveData.value)
    }

    override fun onRefreshClick() {
        fetchData()
    }

    fun trackEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.RECIPE_DETAILED.screenName))
    }
}
