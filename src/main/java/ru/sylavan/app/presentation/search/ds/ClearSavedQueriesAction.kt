/*
 * Turns the view model's clearSavedQueries call into a no-argument callback.
 */
package ru.sylavan.app.presentation.search.ds

class ClearSavedQueriesAction(private val fragment: SearchFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearSavedQueries()
    }
}
