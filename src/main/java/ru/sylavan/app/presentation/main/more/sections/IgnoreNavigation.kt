/*
 * Navigation callback that drops every navigation request it receives.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
