/*
 * Navigation action listener that performs nothing for any CommonNavigation.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigationAction : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
