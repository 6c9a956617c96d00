/*
 * Pull-to-refresh handler that passes each invocation on to the fragment view model's
 * onPullToRefresh.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

class PullToRefreshLambda(
    private val fragment: RecipesMainFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPullToRefresh()
    }
}
