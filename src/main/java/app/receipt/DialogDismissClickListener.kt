/*
 * One listener serves two screens and picks its action by kind: kind 0 closes the receipt sheet's
 * dialog, and any other value hides the keyboard through the feedback fragment's host activity.
 */
package app.receipt

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/**
 * Обработчик нажатия:
 *   - для `ReceiptBottomSheetFragment` — закрывает диалог, если он есть;
 *   - для `FeedbackFlowFragmentDS`     — `hideKeyboard(requireActivity())`.
 */
class DialogDismissClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each branch casts fragment, so kind 0 needs a ReceiptBottomSheetFragment and every other
        // kind needs a FeedbackFlowFragmentDS.
        when (kind) {
            0 -> (fragment as ReceiptBottomSheetFragment).dialog?.dismiss()
            else -> (fragment as FeedbackFlowFragmentDS).requireActivity().hideKeyboard()
        }
    }
}
