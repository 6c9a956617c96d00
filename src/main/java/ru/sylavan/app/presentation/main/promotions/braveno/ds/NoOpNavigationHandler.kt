/*
 * Supplies a navigation handler that ignores every navigation event it receives.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(it: CommonNavigation) = Unit
}
