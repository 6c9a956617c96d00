/*
 * Loads one recipe and toggles its favourite mark for the detailed screen. fetchData and
 * onFavoriteIconClick share loadingJob, so neither starts while a job from either one is running.
 * Load failures become a nullable full-screen ErrorEvent, or go to the base error LiveData on an
 * auth failure. A successful toggle posts an updated Recipe and pushes the change to the flow and
 * app view models.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe

class RecipeDetailedViewModel(
    private val recipeId: Int,
    private val flowViewModel: RecipesFlowViewModel,
    private val appActivityViewModel: AppActivityViewModel,
    private val recipesInteractor: RecipesInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {
    val recipeLiveData: MutableLiveData<Recipe> = MutableLiveData()

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()
    /**
     * Returns true after routing the error through showFullscreenError.
     */
    private val fullscreenErrorHandler: (Throwable) -> Boolean = {
        showFullscreenError(it)
        true
    }

    private var loadingJob: Job? = null

    fun fetchData() {
        // A job that is still running is not restarted
        if (loadingJob?.isCompleted == false) {
            return
        }
        // Clears any earlier error event before the retry.
        fullscreenErrorEvent.postValue(null)
        loadingJob = launchLoadingErrorJob(fullscreenErrorHandler) {
            recipeLiveData.postValue(recipesInteractor.getRecipe(recipeId.toString()))
        }
    }

    fun onFavoriteIconClick() {
        // Throws if no recipe has been loaded yet.
        val recipe = requireNotNull(recipeLiveData.value)
        if (loadingJob?.isCompleted == false) {
            return
        }
        loadingJob = launchLoadingErrorJob {
            // Computed from the snapshot taken at click time; for example, isFavorite false calls
            // add and tracks the add, then posts a copy with true and pushes ChangedRecipe(id,
            // true).
            val isFavorite = !recipe.isFavorite
            if (isFavorite) {
                recipesInteractor.addRecipeToFavorites(recipe.id.toInt())
                trackAddToFavorites()
            } else {
                recipesInteractor.removeRecipeFromFavorites(recipe.id.toInt())
                trackRemoveFromFavorites()
            }
            // Posted only after the interactor call returns, so a failed call leaves the mark
            // unchanged.
            recipeLiveData.postValue(recipe.copy(isFavorite = isFavorite))
            pushRecipeChanged(ChangedRecipe(recipe.id.toInt(), isFavorite))
        }
    }

    fun trackEvent(event: String) = analyticsInteractor.track(
        event,
        mapOf("screen" to EcomScreen.RECIPE_DETAILED.screenName)
    )

    private fun showFullscreenError(t: Throwable) {
        when {
            // Auth failures skip the full-screen view and go to the base error LiveData.
            t.isAuthFail -> this.error.postValue(t)
            t.isLostInternet -> fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            else -> fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
        }
    }

    private fun pushRecipeChanged(recipe: ChangedRecipe) {
        flowViewModel.pushRecipeChanged(recipe)
        appActivityViewModel.pushRecipeChanged(recipe)
    }

    private fun trackAddToFavorites() {
        analyticsInteractor.track("Recipes_Recipe_AddToFavorites")
    }

    private fun trackRemoveFromFavorites() {
        analyticsInteractor.track("Recipes_Recipe_DeleteFromFavorites")
    }
}
