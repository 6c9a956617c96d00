/*
 * Routes each loading flag to one of two LiveData on the view model, chosen by a flag fixed at
 * construction: the pull-to-refresh indicator or the general loading state.
 */
package app.recipes.collections

import ru.sylavan.app.presentation.recipes.ds.collectionlist.CollectionListViewModelDS

class LoadingStateObserver(
    private val isPullToRefresh: Boolean,
    private val viewModel: CollectionListViewModelDS
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (isPullToRefresh) {
            viewModel.pullToRefreshLoadingLiveData.postValue(isLoading)
        } else {
            viewModel.loading.postValue(isLoading)
        }
    }
}
