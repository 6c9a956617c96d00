/*
 * Passes each loaded profile's user to the fragment's fillForm; a profile whose user is null
 * leaves the form as it is.
 */
package app.ui.presentation.profile.edit.listeners

import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** The loaded profile fills the form. */
class UserObserver(private val fragment: ProfileEditFragment) : (NewProfile) -> Unit {
    override fun invoke(profile: NewProfile) {
        profile.user?.let { fragment.fillForm(it) }
    }
}
