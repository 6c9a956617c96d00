/*
 * Shared navigation callback that discards every CommonNavigation it receives.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationLambda : (CommonNavigation) -> Unit {
    override fun invoke(p1: CommonNavigation) { }
}
