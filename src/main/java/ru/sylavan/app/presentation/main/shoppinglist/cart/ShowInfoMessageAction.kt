/*
 * Each call passes the message string to the screen's showActualInfoMessage.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

internal class ShowInfoMessageAction(
    private val screen: ShoppingListMainFragmentDS,
) : (String) -> Unit {
    override fun invoke(message: String) {
        screen.showActualInfoMessage(message)
    }
}
