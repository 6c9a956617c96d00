package unnamed

import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/**
 * Puts a field's value into its text field when they differ (so typing does not loop back): index
 * 0 is the first name, 1 the last name, 2 the birthday, 3 the email.
 */
class ProfileFieldObserver(private val index: Int, private val fragment: ProfileEditFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val field = when (index) {
            0 -> fragment.binding.firstName
            1 -> fragment.binding.lastName
            2 -> fragment.binding.birthday
            else -> fragment.binding.email
        }
        if (field.text.toString() != value) field.setText(value)
    }
}
