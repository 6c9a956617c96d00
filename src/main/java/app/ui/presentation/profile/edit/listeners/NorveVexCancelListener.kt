package app.ui.presentation.profile.edit.listeners

import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/**
 * The abort sheet's close: the sheet reports every close, its buttons' too, and the buttons do the
 * work, so a close by itself leaves the form as it is.
 */
class NorveVexCancelListener(private val fragment: ProfileEditFragment) : () -> Unit {
    override fun invoke() = Unit
}
