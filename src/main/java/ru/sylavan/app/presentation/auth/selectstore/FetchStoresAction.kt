/*
 * Refreshes the store list, telling the view model whether the fragment currently has location
 * access.
 */
package ru.sylavan.app.presentation.auth.selectstore

class FetchStoresAction(
    private val fragment: SelectStoreFragment
) : () -> Unit {

    override fun invoke() {
        fragment.storeViewModel.fetchStores(fragment.haveAccessToLocation())
    }

}
