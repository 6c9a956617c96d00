/*
 * Navigation callback whose invoke accepts any CommonNavigation value and does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigationAction: Function1<CommonNavigation, Unit> {
    override fun invoke(it: CommonNavigation) { }
}
