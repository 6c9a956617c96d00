/*
 * Each call casts the owner, and the value where it is used, to the types its caseId expects; a
 * mismatch throws ClassCastException. In case 0 the whole save-address block is rebuilt from a
 * single SaveSwitchState, so the views follow the latest state passed in.
 */
package app.ui.listeners

import androidx.fragment.app.Fragment
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.SaveSwitchState
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

/**
 * Shared callback bound to a host Fragment; dispatches on caseId:
 * - 0: AddressDetailsFragment -> applies the save-address switch state
 * - 1: PeldaLiaFragment -> tracks the change-method sheet event
 * - else: SelectRecipientBottomSheetFragment -> dismiss()
 */
internal class DispatchingUnitLambda(
    private val owner: Fragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (caseId) {
        0 -> with(owner as AddressDetailsFragment) {
            val state = value as SaveSwitchState
            binding.saveAddressContainer.visibleOrGone(state.isCheckboxVisible)

            with(binding.switchSaveAddress) {
                // Clickable and focusable are set together from one flag, so a locked switch can
                // be neither tapped nor reached by focus. isChecked is applied in both branches.
                if (state.isCheckboxClickable) {
                    isClickable = true
                    isFocusable = true
                } else {
                    isClickable = false
                    isFocusable = false
                }

                isChecked = state.isChecked
            }

            with(binding.includeErrorNotification) {
                // The image and the message share the max-count flag, so the error notification
                // shows or hides as a unit.
                notificationImage.visibleOrGone(state.isMaxAddressesCountAchieved)
                message.visibleOrGone(state.isMaxAddressesCountAchieved)
            }

        }
        1 -> with(owner as PeldaLiaFragment) {
            trackChangeMethodBSEvent(value as String)
        }
        else -> (owner as SelectRecipientBottomSheetFragment).dismiss()
    }
}
