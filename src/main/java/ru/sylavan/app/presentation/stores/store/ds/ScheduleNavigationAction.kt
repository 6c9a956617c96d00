/*
 * When invoked, passes StoreNavigation.ToSchedule to the navigate callback supplied at
 * construction, with no analytics call.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class ScheduleNavigationAction(val navigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        navigate(StoreNavigation.ToSchedule)
    }
}
