package app.ui.presentation.profile.edit.listeners

import android.view.View
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** The toolbar's close icon: goes back as the system back does, so leaving an auth flow asks first. */
class NavigationClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
