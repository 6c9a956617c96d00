/*
 * Fetches the current collection's next recipe page through the view model's interactor, hands its
 * pagination data to the paging adapter, appends the recipes to the list already in
 * recipesLiveData and clears the additional-loading flag.
 */
package app.recipes.viewmodel

import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.domain.model.RecipesListing
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListViewModelDS

/**
 * Загружает страницу рецептов текущей коллекции и добавляет её к уже загруженному списку.
 */
class LoadCollectionPageContinuation(
    private val viewModel: RecipesListViewModelDS,
    private val paginationRequest: PaginationRequestModel,
) {
    suspend operator fun invoke() {
        val collectionId: String = viewModel.flowViewModel.recipesCollection?.id?.toString() ?: ""
        val recipesResponse: RecipesListing = viewModel.recipesInteractor.getRecipesForCollection(collectionId, paginationRequest)
        viewModel.pagingAdapter.updatePaginationData(recipesResponse.pagination)
        val list = viewModel.recipesLiveData.value ?: emptyList()
        val fundedList = list + recipesResponse.recipes
        // distinctBy keeps the first occurrence of each id, so items already loaded win over
        // repeats from the new page; for example, ids [1, 2] plus [2, 3] give [1, 2, 3].
        viewModel.recipesLiveData.postValue(fundedList.distinctBy { it.id }) // удаляет дубли
        viewModel.additionalLoadingLiveData.postValue(false)
    }
}
