/*
 * Handles the share-invitation tap. If onboarding has already been shown, it asks the sheet's view
 * model to share the list's invitation link by ID. Otherwise it navigates to onboarding with the
 * same list.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class ShareInvitationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val bottomSheet: ShoppingListSettingsBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        bottomSheet.flowViewModel.apply {
            if (onboardingShown) bottomSheet.viewModel.shareInvitationLink(bottomSheet.navArgs.shoppingList.shoppingListId)
            else onNavigate(ShoppingListSettingsNavigation.ShoppingListOnboarding(bottomSheet.navArgs.shoppingList))
        }
    }
}
