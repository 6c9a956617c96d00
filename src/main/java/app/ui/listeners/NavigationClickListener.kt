/*
 * Maps a click to the one action picked by caseId, casting target to whatever that case needs, so
 * a wrong pairing throws ClassCastException. The bottom-sheet case opens an info sheet and hands
 * it two callbacks into the fragment instead of acting directly.
 */
package app.ui.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementInfoBottomSheetBS
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

/**
 * Shared click listener; dispatches on caseId:
 * - 0: navigate back from AddressDetailsFragment
 * - 1: invoke the passed `() -> Unit` callback
 * - 2: BaseOrderBottomSheetFragment replacement management info sheet
 * - 3: SelectRecipientBottomSheetFragment clear and focus the search field
 * - else: ActionWithTitleItem action click
 */
internal class NavigationClickListener(
    private val target: Any,
    private val caseId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> (target as AddressDetailsFragment).findNavController().popBackStack()
            1 -> (target as () -> Unit)()
            2 -> with(target as BaseOrderBottomSheetFragment<*>) {
                // screenId falls back to CHECKOUT when it is null, before the info view is
                // tracked.
                viewModel.trackReplaceamentManagementInfo(screenId ?: EcomScreen.CHECKOUT)
                // The first lambda lets the info sheet open the management sheet for the current
                // scenario; the second calls manuallyTrackScreenOpen on this fragment.
                ReplaceablesManagementInfoBottomSheetBS.show(
                    childFragmentManager,
                    { showRepleacementManagementBs(scenario) },
                    { manuallyTrackScreenOpen() }
                )
            }
            3 -> with(target as SelectRecipientBottomSheetFragment) {
                // Clearing the text before requesting focus leaves an empty phone field ready for
                // new input.
                binding.phoneNumber.setText("")
                binding.phoneNumber.requestFocus()
            }
            else -> (target as ActionWithTitleItem).actionClickListener()
        }
    }
}
