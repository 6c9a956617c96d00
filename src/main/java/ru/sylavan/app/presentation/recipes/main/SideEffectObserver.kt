package ru.sylavan.app.presentation.recipes.main

import androidx.lifecycle.Observer
import kotlinx.coroutines.coroutineScope
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.RecipesFilterRequest
import ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterValue
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine.Action
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine.SideEffect
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine.Store
import ru.sylavan.app.presentation.recipes.model.RecipesData

/**
 * Carries out the recipes state machine's side effects for RecipesMainViewModel (written from its
 * caller and the view model's loaders): the first page (filters, favourites, collections with their
 * recipes, the first page of all recipes), a further page of recipes narrowed by the applied
 * filters, and a failed load shown as a full screen error. A failed load reaches the store as
 * PageError through the view model's error handler.
 */
class SideEffectObserver(
    private val viewModel: RecipesMainViewModel,
    private val store: Store,
) : Observer<SideEffect?> {

    override fun onChanged(value: SideEffect?) {
        when (value) {
            SideEffect.LoadInitialPage -> viewModel.launchLoadingErrorJob(viewModel.errorHandler) {
                store.proceed(Action.InitialPage(loadInitialPage()))
            }
            is SideEffect.LoadPage -> viewModel.launchLoadingErrorJob(viewModel.errorHandler) {
                store.proceed(Action.NewPage(value.currentPage, loadPage(value.currentPage)))
            }
            is SideEffect.ErrorEvent -> viewModel.fullscreenErrorEvent.postValue(
                if (value.error.isLostInternet) ErrorEvent.NETWORK_ERROR else ErrorEvent.UNEXPECTED_ERROR
            )
            null -> Unit
        }
    }

    private suspend fun loadInitialPage(): RecipesData = coroutineScope {
        val interactor = viewModel.recipesInteractor
        val favoriteIds = viewModel.getFavoriteIdsAndCountAsync().await()
        val filters = interactor.getRecipeFilters().orEmpty().map { wrapper ->
            RecipeFilter(wrapper.filter.id, wrapper.filter.name, wrapper.filter.values.map { RecipeFilterValue(it.id, it.name) })
        }
        viewModel.allFilters.clear()
        viewModel.allFilters.addAll(filters)
        val collections = interactor.getCollections(PaginationRequestModel(null, PAGE_SIZE))?.recipesCollections.orEmpty()
        val data = RecipesData(
            filters = filters,
            favoriteCount = favoriteIds.size,
            favoriteRecipesIds = favoriteIds,
            collections = collections,
            recipesByCollection = viewModel.getRecipesByCollection(collections),
            allRecipes = loadPage(1),
        )
        viewModel.currentInitialPageData = data
        data
    }

    /**
     * A page of all recipes, each applied filter sent as "filterId:valueId,valueId", with the
     * favourite mark taken from the favourite ids kept on the device.
     */
    private suspend fun loadPage(page: Int): List<ShortRecipe> {
        val interactor = viewModel.recipesInteractor
        val filter = viewModel.appliedFilters.map { applied -> "${applied.id}:" + applied.values.joinToString(",") { it.id } }
        val favoriteIds = interactor.getFavoriteRecipesIds()
        return interactor.getRecipes(
            RecipesFilterRequestWithPaginationListing(
                RecipesFilterRequest(filter = filter, recipeIds = listOf()),
                PaginationRequestModel(page, PAGE_SIZE),
            )
        )?.recipes.orEmpty().map { it.copy(isFavorite = it.id.toIntOrNull() in favoriteIds) }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
