/*
 * A no-argument action that hides the soft keyboard through the activity that the held contacts
 * fragment is attached to.
 */
package app.feedback.contacts

import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.presentation.feedback.ds.ContactsDataFragmentDS

class HideKeyboardAction(
    private val fragment: ContactsDataFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().hideKeyboard()
    }
}
