package app.ui.presentation.profile.edit.listeners

import android.view.View
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment
import ru.sylavan.app.presentation.profile.edit.ds.EditPhoneInfoBottomSheetDS

/** The phone is not edited here: a tap explains how to change it. */
class PhoneClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        EditPhoneInfoBottomSheetDS.show(fragment.childFragmentManager) {}
    }
}
