/*
 * Opens store selection in the flow, passing the currently selected store id as text.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.extension.defaultNavOptions

internal class ContactsSelectStoreAction(
    private val contactsFragment: ContactsDataFragmentDS,
) : () -> Unit {
    override fun invoke() {
        val fragment = contactsFragment
        // With no store selected, the id argument is the string "null", because toString is called
        // on a null value.
        fragment.appNavigator.navigateToSelectStore(
            true,
            fragment.flowViewModel.selectedStore.value?.id.toString(),
            defaultNavOptions(),
        )
    }
}
