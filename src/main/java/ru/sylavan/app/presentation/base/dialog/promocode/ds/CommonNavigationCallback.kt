/*
 * Navigation callback that accepts any CommonNavigation and does nothing with it.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationCallback : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
