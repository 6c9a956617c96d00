package app.ui.presentation.profile.edit.listeners

import android.view.View
import ru.app.presentation.profile.edit.dialog.listener.showBirthdayPicker
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/**
 * The birthday field's end icon: opens the date picker within the view model's bounds, starting
 * at the selected birthday; a picked date goes back to the view model.
 */
class EndIconClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) = showBirthdayPicker(fragment, fragment.viewModel)
}
