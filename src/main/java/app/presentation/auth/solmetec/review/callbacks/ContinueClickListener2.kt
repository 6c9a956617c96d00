package app.presentation.auth.solmetec.review.callbacks

import android.view.View
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Continue: validates the form and registers, sending the push token by the notification setting. */
class ContinueClickListener2(private val fragment: SolmeTecReviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().hideKeyboard()
        fragment.reviewViewModel.onProceedClick(fragment.requireContext().isDeepLinkSupported())
    }
}
