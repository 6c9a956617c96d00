package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog
import ru.sylavan.app.presentation.widget.InfoView

/** The fullscreen error's retry: hides the error and repeats the last request. */
class RetryClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        (view as? InfoView)?.show(false)
        dialog.viewModel.retryRequests(dialog.requireContext().isDeepLinkSupported())
    }
}
