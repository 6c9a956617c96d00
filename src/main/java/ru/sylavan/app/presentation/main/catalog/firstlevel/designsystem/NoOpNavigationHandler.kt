/*
 * Singleton navigation callback that drops every CommonNavigation it receives, so nothing
 * navigates.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private object NoOpNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(commonNavigation: CommonNavigation) { }
}
