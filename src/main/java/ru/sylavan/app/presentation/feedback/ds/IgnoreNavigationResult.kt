/*
 * Navigation result listener that discards the result without side effects.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigationResult : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
