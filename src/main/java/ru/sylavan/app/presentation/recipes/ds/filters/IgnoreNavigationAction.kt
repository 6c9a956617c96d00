/*
 * Navigation callback that drops every navigation event it receives.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigationAction : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
