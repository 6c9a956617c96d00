package app.ui.presentation.profile.edit.listeners

import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** Shows the chosen gender's title (the pair's second value) in the gender field. */
class GenderObserver(private val fragment: ProfileEditFragment) : (Pair<String, String>) -> Unit {
    override fun invoke(gender: Pair<String, String>) {
        fragment.binding.genderField.setText(gender.second)
    }
}
