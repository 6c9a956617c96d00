package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1

/**
 * Passes the invitation string straight to the view model to accept it.
 */
internal class AcceptInvitationHandler(
    private val fragment: ShoppingListMainFragmentDS
) : Function1<String, Unit> {
    override fun invoke(invitation: String) {
        fragment.viewModel.acceptListInvitation(invitation)
    }
}
