package ru.sylavan.app.presentation.auth.solmetec.step3

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Navigation callback that drops every event it is given.
 */
object IgnoreNavigationLambda : (CommonNavigation) -> Unit {
    override fun invoke(it: CommonNavigation) {}
}
