/*
 * A click listener for two screens: kind 0 asks the receipt view model for the receipt PDF to
 * share, and any other kind sends back navigation to the feedback fragment's activity.
 */
package app.receipt

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/** Обработчик нажатия: поделиться PDF чека либо вернуться назад. */
class ShareOrBackClickListener(private val fragment: Fragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // The casts need kind to match the fragment type. When the fragment has no activity, the
        // back branch does nothing.
        when (kind) {
            0 -> (fragment as ReceiptBottomSheetFragment).viewModel.getReciptedShareFilePdf()
            else -> (fragment as FeedbackFlowFragmentDS).activity?.onBackPressed()
        }
    }
}
