/*
 * Fetches one page of collections through the view model's interactor, using the captured
 * pagination request, and posts that page's collections to the view model's LiveData.
 */
package app.recipes.collections

import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.CollectionListViewModelDS

class LoadCollectionsByPageSuspendLambda(
    private val viewModel: CollectionListViewModelDS,
    private val paginationRequest: PaginationRequestModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pagedResult = viewModel.recipesInteractor.getCollections(paginationRequest)
        // A null result posts null rather than skipping the post.
        viewModel.collectionsLiveData.postValue(pagedResult?.recipesCollections)
    }
}
