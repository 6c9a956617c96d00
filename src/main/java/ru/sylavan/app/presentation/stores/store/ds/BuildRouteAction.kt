/*
 * When invoked, passes StoreNavigation.ToRoute to the navigate callback supplied at construction.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BuildRouteAction(val navigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        navigate(StoreNavigation.ToRoute)
    }
}
