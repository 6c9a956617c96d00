package app.ui.presentation.profile.edit.listeners

import android.view.View
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** Focusing the email field drops the server message shown under it. */
class EmailFocusListener(private val fragment: ProfileEditFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) fragment.viewModel.emailWatcher.nonLocalizedMsg.value = null
    }
}
