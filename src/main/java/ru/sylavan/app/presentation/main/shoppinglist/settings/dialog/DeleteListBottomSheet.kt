/*
 * A confirmation bottom sheet for deleting the shopping list passed in its navigation arguments.
 * It supplies the icon, title, message and button text that the parent sheet shows, and on the
 * action click runs deleteShoppingList through the shared flow view model's launchLoadingErrorJob.
 * It dismisses itself when the view model's deletion LiveData emits an event whose content has not
 * yet been handled.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.androidx.lifecycle.Event

import ru.sylavan.app.R

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 *
 */
class DeleteListBottomSheet : ListActionBottomSheet() {

    private val navArgs by navArgs<DeleteListBottomSheetArgs>()

    override fun setupObservers() {
        // Bound to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed and is not added twice after a view is recreated.
        flowViewModel.shoppingListDeletedLiveData.observe(viewLifecycleOwner, ShoppingListDeletedObserver(this))
    }

    override fun onActionClicked() {
        flowViewModel.launchLoadingErrorJob { flowViewModel.deleteShoppingList(navArgs.shoppingList) }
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

/**
 * Closes the sheet once the flow reports the list deleted.
 */
private class ShoppingListDeletedObserver(private val sheet: DeleteListBottomSheet) : Observer<Event<ShoppingList>> {
    override fun onChanged(value: Event<ShoppingList>) {
        // A null result, such as an event that was already consumed, leaves the sheet open.
        value.getContentIfNotHandled()?.let { sheet.dismiss() }
    }
}
