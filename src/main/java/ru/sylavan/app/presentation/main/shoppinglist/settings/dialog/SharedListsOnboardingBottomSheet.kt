/*
 * Fills a base action sheet with the add-user icon and texts and, when its button is pressed, asks
 * the shared flow view model for an invitation link to the list whose id came in the navigation
 * arguments. The link arrives through the flow's LiveData, and its observer shares it as text and
 * then dismisses the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.sylavan.app.extension.android.content.shareText
import ru.sylavan.app.R

class SharedListsOnboardingBottomSheet : ListActionBottomSheet() {

    /**
     * Reading this throws IllegalArgumentException if shoppingListId is missing from the arguments
     * bundle or is null there.
     */
    private val navArgs: SharedListsOnboardingBottomSheetArgs by navArgs()

    override val icon: Int = R.drawable.ic_user_add_big

    override val title: String get() = getString(R.string.shopping_list_add_user_title)

    override val message: String get() = getString(R.string.shopping_list_add_user_message)

    override val buttonText: String get() = getString(R.string.shopping_list_add_user_action)

    override fun onActionClicked() {
        flowViewModel.shareInvitationLink(navArgs.shoppingListId)
    }

    override fun onStart() {
        // The flag is set on every start, before the base class's onStart runs.
        flowViewModel.onboardingShown = true
        super.onStart()
    }

    override fun setupObservers() = with(flowViewModel) {
        listInvitationLinkLiveData.observe(viewLifecycleOwner, InvitationLinkObserver(this@SharedListsOnboardingBottomSheet))
    }
}

/**
 * Shares the invitation link the flow fetched, then closes the sheet.
 */
private class InvitationLinkObserver(private val sheet: SharedListsOnboardingBottomSheet) : Observer<String> {
    override fun onChanged(value: String) {
        sheet.requireContext().shareText(value)
        sheet.dismiss()
    }
}
