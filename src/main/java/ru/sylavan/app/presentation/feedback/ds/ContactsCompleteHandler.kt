/*
 * On contacts completion, records the analytics event first, then hands the contact info to the
 * final proceed step.
 */
package ru.sylavan.app.presentation.feedback.ds

internal class ContactsCompleteHandler(
    private val contactsFragment: ContactsDataFragmentDS,
) : (MessageContactInfo) -> Unit {
    override fun invoke(contactInfo: MessageContactInfo) {
        val fragment = contactsFragment
        fragment.flowViewModel.trackContactsComplete()
        fragment.flowViewModel.onFinalProceedClick(contactInfo)
    }
}
