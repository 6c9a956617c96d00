/*
 * Opens the shared-lists onboarding bottom sheet for the given list id, hosted in the fragment's
 * childFragmentManager.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.SharedListsOnboardingBottomSheetDS

internal class ShowSharedListsOnboardingSheet(
    private val fragment: ShoppingListMainFragmentDS
) : (String) -> Unit {
    override fun invoke(listId: String) {
        SharedListsOnboardingBottomSheetDS.show(fragment.childFragmentManager, listId)
    }
}
