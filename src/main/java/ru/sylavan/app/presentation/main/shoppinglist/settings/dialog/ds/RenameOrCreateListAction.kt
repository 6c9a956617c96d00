/*
 * Submits the rename sheet. It trims the entered name and sets the error flag when nothing is
 * left. Otherwise it asks the sheet's viewModel to rename the sheet's existing list, or to create
 * a new list when the sheet has none, and passes a dismiss action as onFinish.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import androidx.compose.runtime.MutableState

internal class RenameOrCreateListAction(
    private val sheet: RenameListBottomSheetDS,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Trimming makes a name of only spaces count as empty, and "  Milk " is sent as "Milk".
        val name = nameState.value.trim()
        if (name.isEmpty()) {
            errorState.value = true
        } else {
            // The property is copied to a local so that the null check below can smart-cast it.
            val shoppingList = sheet.shoppingList
            if (shoppingList != null) {
                with(sheet) {
                    viewModel.renameShoppingList(
                        list = shoppingList,
                        name = name,
                        onFinish = DismissSheetAction(sheet)
                    )
                }
            } else {
                with(sheet) {
                    viewModel.createShoppingList(
                        name = name,
                        onFinish = DismissSheetAfterCreateAction(sheet)
                    )
                }
            }
        }
    }
}
