/*
 * Turns a query string into a navigation to address search that carries that query, sent through
 * onNavigate.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class PickAddressSearchAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        val navigation = PickAddressNavigation.ToAddAddressSearch(query)
        onNavigate.invoke(navigation)
    }
}
