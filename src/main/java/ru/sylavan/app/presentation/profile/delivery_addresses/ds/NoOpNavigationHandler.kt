/*
 * Singleton navigation handler that ignores every navigation request passed to it.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
