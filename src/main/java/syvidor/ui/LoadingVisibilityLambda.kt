/*
 * Drives the full-screen loading view and the pull-to-refresh spinner from a single loading flag.
 */
package syvidor.ui

import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment

class LoadingVisibilityLambda(private val fragment: OperationsFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            // The loading view appears only on a first load, with no previous operations and no
            // pull-to-refresh running, so a manual refresh shows just the swipe spinner.
            if (fragment.viewModel.oldOperations.isEmpty() && !fragment.binding.mainRecyclerBinding.swipeRefresh.isRefreshing) {
                fragment.binding.loadingView.visibleOrGone(isLoading)
            }
        } else {
            // Finishing a load clears both indicators, whichever one showed the loading.
            fragment.binding.mainRecyclerBinding.swipeRefresh.isRefreshing = isLoading
            fragment.binding.loadingView.visibleOrGone(isLoading)
        }
    }
}
