/*
 * Wraps the add-address view model so that each new comment text goes straight to onCommentChange.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class CommentChangeReference(
    private val viewModel: AddAddressViewModelDS
) : (String) -> Unit {
    override fun invoke(newValue: String) =
        viewModel.onCommentChange(newValue)
}
