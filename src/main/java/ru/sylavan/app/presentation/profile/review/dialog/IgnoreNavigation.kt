/*
 * Navigation handler that accepts any CommonNavigation event and silently discards it.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {}
}
