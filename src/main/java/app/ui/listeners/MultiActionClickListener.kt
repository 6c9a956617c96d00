/*
 * Runs one of several click actions selected by caseId, casting the untyped target to the type
 * that case needs; a mismatched target throws ClassCastException. Several cases end by leaving
 * their screen, either by popping the back stack or by dismissing the dialog, after their tracking
 * or callback has run.
 */
package app.ui.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.feedback.message.dialog.ChooseSourceDialog
import ru.sylavan.app.presentation.feedback.model.SourceType
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ClickableTextDelegate
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

/**
 * Shared click listener; dispatches on caseId:
 * - 0: AddressDetailsFragment delete action, then navigate back
 * - 1: invoke the passed `() -> Unit` listener
 * - 2: BaseOrderBottomSheetFragment replacement management sheet
 * - 3: dismiss SelectRecipientBottomSheetFragment
 * - 4: ChooseSourceDialog camera option
 * - else: ClickableTextDelegate click
 */
internal class MultiActionClickListener(
    private val target: Any,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> with(target as AddressDetailsFragment) {
                // The delete event is tracked first, and only then does the screen pop itself off
                // the back stack.
                orderFlowViewModel.trackAddressDetailsEvent("order_adress_delete")
                findNavController().popBackStack()
            }
            1 -> (target as () -> Unit)()
            2 -> with(target as BaseOrderBottomSheetFragment<*>) {
                viewModel.trackReplaceamentManagement(
                    viewModel.nonReplaceableData.value?.statusText ?: "", screenId ?: EcomScreen.CHECKOUT
                )
                showRepleacementManagementBs(scenario)
            }
            3 -> (target as SelectRecipientBottomSheetFragment).dismiss()
            4 -> with(target as ChooseSourceDialog) {
                // onSourceSelected is optional; when it is null, the dialog still dismisses
                // without reporting CAMERA.
                onSourceSelected?.invoke(SourceType.CAMERA)
                dismiss()
            }
            else -> (target as ClickableTextDelegate).itemClickListener()
        }
    }
}
