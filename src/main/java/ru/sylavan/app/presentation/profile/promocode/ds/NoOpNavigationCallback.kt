/*
 * Navigation callback object that accepts any CommonNavigation value and ignores it.
 */
package ru.sylavan.app.presentation.profile.promocode.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object NoOpNavigationCallback : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
