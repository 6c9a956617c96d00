/*
 * A refresh callback that calls the fragment's view model and passes whether location access is
 * currently granted.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

internal class RefreshStoresAction(private val fragment: StoresListFragmentDS): () -> Unit {
    override fun invoke() = fragment.viewModel.onRefresh(fragment.haveAccessToLocation())
}
