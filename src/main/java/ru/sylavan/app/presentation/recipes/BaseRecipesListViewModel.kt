/*
 * Base class for recipe-list view models. It reports whether a user is logged in and toggles a
 * recipe's favorite status through the recipes interactor. It then passes the resulting changed
 * recipe to both the recipes flow view model and the activity view model.
 */
package ru.sylavan.app.presentation.recipes

import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe
import ru.sylavan.app.util.SingleLiveEvent

open class BaseRecipesListViewModel(
    private val flowViewModel: RecipesFlowViewModel,
    private val appActivityViewModel: AppActivityViewModel,
    private val authTokenInteractor: AuthTokenInteractor,
    private val recipesInteractor: RecipesInteractor
) : BaseViewModel() {
    private val errorLiveData = SingleLiveEvent<Throwable>()

    override val error: SingleLiveEvent<Throwable>
        get() = errorLiveData

    /**
     * Read on every access, so it reflects the current login state rather than a value captured at
     * construction.
     */
    val isRegularUser
        get() = authTokenInteractor.isUserLoggedIn

    // Notifies both the recipes flow and the activity about the changed recipe
    private fun pushRecipeChanged(recipe: ChangedRecipe) {
        flowViewModel.pushRecipeChanged(recipe)
        appActivityViewModel.pushRecipeChanged(recipe)
    }

    fun onFavoriteIconClick(recipe: ShortRecipe) {
        launchLoadingErrorJob {
            // The change is pushed only after changeFavoriteStatus returns. If that call throws,
            // nothing is pushed.
            pushRecipeChanged(recipesInteractor.changeFavoriteStatus(recipe))
        }
    }
}
