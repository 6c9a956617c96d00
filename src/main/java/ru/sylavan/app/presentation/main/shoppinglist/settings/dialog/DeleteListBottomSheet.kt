package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import androidx.navigation.fragment.navArgs

import ru.sylavan.app.R

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 *
 */
class DeleteListBottomSheet : ListActionBottomSheet() {

    private val navArgs by navArgs<DeleteListBottomSheetArgs>()

    /**
     * Delete result is observed through the flow view model shared with the parent, so the dialog
     * reacts only once that model reports the list deleted.
     */
    override fun setupObservers() {
        flowViewModel.shoppingListDeletedLiveData.observe(viewLifecycleOwner, ShoppingListDeletedObserver(this))
    }

    override fun onActionClicked() {
        // The list comes from the navigation arguments; clicking again sends the same list again.
        flowViewModel.deleteShoppingList(navArgs.shoppingList)
    }

    override val icon = R.drawable.ic_clear_cart

    override val title: String
        get() = getString(R.string.shopping_list_delete_title)

    override val message: String
        get() = getString(R.string.shopping_list_delete_message)

    override val buttonText: String
        get() = getString(R.string.delete)

    companion object {
        const val ZERO = 0
    }

}
