/*
 * Reacts to an accepted invitation by popping the back stack to the shopping lists main
 * destination and then showing a message for the accepted list.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingList

internal class InvitationAcceptedHandler(
    private val fragment: ShoppingListMainFragmentDS
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) {
        // Passing false keeps shopping_lists_main itself on the stack; the message is shown only
        // after navigation.
        fragment.findNavController().popBackStack(R.id.shopping_lists_main, false)
        fragment.showInvitationAcceptedMessage(list)
    }
}
