package app.presentation.auth.solmetec.review.callbacks

import android.view.View
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment
import ru.sylavan.app.presentation.widget.InfoView

/** The fullscreen error's retry: hides the error and repeats the last request. */
class RetryClickListener2(private val fragment: SolmeTecReviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (view as? InfoView)?.show(false)
        fragment.reviewViewModel.retryRequests(fragment.requireContext().isDeepLinkSupported())
    }
}
