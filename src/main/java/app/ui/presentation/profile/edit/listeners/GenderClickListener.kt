package app.ui.presentation.profile.edit.listeners

import android.view.View
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** The gender field opens the gender choice. */
class GenderClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showGenderDialog()
    }
}
