package app.ui.presentation.profile.edit.listeners

import android.view.View
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** The save button: saves the form, telling whether notifications are enabled and whether it came from auth. */
class SubmitClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.view?.findFocus().hideKeyboard()
        fragment.viewModel.onSaveClick(fragment.requireContext().isDeepLinkSupported(), fragment.args.isFromAuth)
    }
}
