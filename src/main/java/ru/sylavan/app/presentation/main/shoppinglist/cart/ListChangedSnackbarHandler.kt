/*
 * Resolves a localized message that contains the changed list's name, shows it as an OK snackbar
 * through the view model, and then asks the view model to request data again, in that order.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ShoppingList

private class ListChangedSnackbarHandler(
    private val fragment: ShoppingListMainFragmentDS
) : Function1<ShoppingList, Unit> {
    override fun invoke(list: ShoppingList) {
        val text = fragment.getString(R.string.default_list_changed_message, list.name)
        fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(text))
        fragment.viewModel.requestData()
    }
}
