/*
 * Navigation callback that accepts any CommonNavigation value and does nothing with it.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigationAction : Function1<CommonNavigation, Unit> {
    override fun invoke(p1: CommonNavigation) = Unit
}
