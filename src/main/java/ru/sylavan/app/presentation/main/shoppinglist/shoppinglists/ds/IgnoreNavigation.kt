/*
 * A file-private navigation consumer that drops every CommonNavigation it is given unhandled.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
