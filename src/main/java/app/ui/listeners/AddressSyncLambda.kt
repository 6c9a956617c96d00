/*
 * Receives a value whose type depends on the host fragment and applies it to that fragment's views
 * or flow. Neither owner nor value is type-checked before the cast, so caseId must agree with both
 * or a ClassCastException is thrown.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import favorites.lambdas.AuthFlowAction
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

/**
 * Shared callback bound to a host Fragment; caseId selects on the host type:
 * - 0: AddressDetailsFragment -> fills the form fields from the address details
 * - 1: FavoritesMainFragment -> tracks the login button, opens the auth alert
 *   and dismisses the sheet
 * - else: SelectRecipientBottomSheetFragment -> shows the recipient views and
 *   repopulates the adapter
 */
internal class AddressSyncLambda(
    private val owner: Fragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (caseId) {
        0 -> with(owner as AddressDetailsFragment) {
            val addressDetails = value as AddressDetails

            // Only non-empty values overwrite the inputs, so a field keeps its current text when
            // the matching value is empty. For example, a floor of "" leaves floorEditText
            // unchanged.
            if (addressDetails.floor.isNotEmpty()) {
                binding.floorEditText.setText(addressDetails.floor)
            }

            if (addressDetails.apartment.isNotEmpty()) {
                binding.flatEditText.setText(addressDetails.apartment)
            }

            if (addressDetails.porch.isNotEmpty()) {
                binding.entranceEditText.setText(addressDetails.porch)
            }

            if (addressDetails.intercom.isNotEmpty()) {
                binding.intercomEditText.setText(addressDetails.intercom)
            }
        }
        1 -> with(owner as FavoritesMainFragment) {
            val dialog = value as BottomSheetDialogFragment
            viewModel.trackFavoritesEvent("button_login")
            // The auth alert opens on the child fragment manager before the sheet is dismissed,
            // and its OK result goes to an AuthFlowAction bound to this fragment.
            goToAuthAlert(childFragmentManager, onOkResult = AuthFlowAction(this))
            dialog.dismiss()
        }
        else -> with(owner as SelectRecipientBottomSheetFragment) {
            // The recipient views are only ever made visible here, never hidden, so an empty list
            // leaves them in whatever state they already had.
            if ((value as List<*>).isNotEmpty()) {
                binding.otherRecipientsRecyclerView.visibility = View.VISIBLE
                binding.otherRecipientsTextView.visibility = View.VISIBLE
            }

            (recipientsAdapter.items as MutableList<Recipient>).run {
                // The adapter's items are cleared and refilled in place, which requires them to be
                // a MutableList; notifyDataSetChanged then redraws every row.
                clear()
                addAll(value as List<Recipient>)
            }
            recipientsAdapter.notifyDataSetChanged()
        }
    }
}
