/*
 * Calls shareInvitationLink on the given SharedListsOnboardingViewModelDS each time it is invoked,
 * so it can serve as a plain () -> Unit click handler.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

internal class ShareInvitationLinkReference(private val receiver: SharedListsOnboardingViewModelDS) :
    () -> Unit {
    override fun invoke() {
        receiver.shareInvitationLink()
    }
}
