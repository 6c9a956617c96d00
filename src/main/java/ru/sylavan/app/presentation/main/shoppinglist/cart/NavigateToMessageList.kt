/*
 * Sends a fixed message-list command through the injected onNavigate callback and keeps no other
 * state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Navigate to the message list.
private class NavigateToMessageList(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigate(CommonNavigation.ToMessageList)
}
