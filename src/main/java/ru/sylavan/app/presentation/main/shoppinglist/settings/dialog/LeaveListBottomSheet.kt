/*
 * Fills the shared action sheet with the leave icon and texts. Tapping the action asks the flow
 * view model to leave and copy the list taken from the navigation arguments, and the sheet
 * dismisses itself when leftListLiveData emits.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe

/**
 * Asks to leave a shared list; the sheet closes once the flow view model reports the list left.
 */
class LeaveListBottomSheet : ListActionBottomSheet() {

    /**
     * Read from the arguments that show() builds; a sheet created without them fails on first
     * access.
     */
    private val navArgs by navArgs<LeaveListBottomSheetArgs>()

    override fun setupObservers() {
        // Only the fact of an emission matters; the emitted value is ignored.
        flowViewModel.leftListLiveData.observeSafe(viewLifecycleOwner) { dismiss() }
    }

    override fun onActionClicked() {
        flowViewModel.leaveListAndCopy(navArgs.shoppingList)
    }

    override val icon = R.drawable.ic_logout

    override val title: String
        get() = getString(R.string.shopping_list_leave)

    override val message: String
        get() = getString(R.string.shopping_list_leave_message)

    override val buttonText: String
        get() = getString(R.string.shopping_list_leave)

    companion object {
        fun show(fm: FragmentManager, shoppingList: ShoppingList) {
            val sheet = LeaveListBottomSheet()
            sheet.arguments = LeaveListBottomSheetArgs(shoppingList).toBundle()
            sheet.show(fm, LeaveListBottomSheet::class.java.name)
        }
    }
}
