/*
 * Passes each invitation string to the fragment's view model for accepting; the view model is read
 * on every call.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart


internal class AcceptInvitationHandler(
    private val fragment: ShoppingListMainFragmentDS
) : (String) -> Unit {
    override fun invoke(invitation: String) {
        fragment.viewModel.acceptListInvitation(invitation)
    }
}
