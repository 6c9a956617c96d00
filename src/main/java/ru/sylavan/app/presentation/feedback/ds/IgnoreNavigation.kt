/*
 * Navigation listener that drops every CommonNavigation it is given.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
