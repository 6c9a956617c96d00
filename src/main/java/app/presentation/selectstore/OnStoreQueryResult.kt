/*
 * On a query result, refetches stores, passing whether location access is granted. When the result
 * string is non-null, it also tracks that string as an event for the fragment's screen.
 */
package app.presentation.selectstore

import ru.sylavan.app.presentation.auth.selectstore.SelectStoreFragment

final class OnStoreQueryResult(val fragment: SelectStoreFragment) : Function1<Any?, Unit> {
    public override operator fun invoke(result: Any?) {
        val event = result as String?
        val vm = fragment.storeViewModel
        vm.fetchStores(fragment.haveAccessToLocation())

        if (event != null) vm.trackEvent(event, screen = fragment.screenId)
    }
}
