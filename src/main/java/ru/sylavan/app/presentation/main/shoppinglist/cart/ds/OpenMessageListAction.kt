/*
 * Callback that passes the fixed CommonNavigation.ToMessageList destination to onNavigate.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class OpenMessageListAction(private val onNavigate: Function1<CommonNavigation, Unit>) : () -> Unit {
    override fun invoke() {
        CommonNavigation.ToMessageList.also(onNavigate)
    }
}
