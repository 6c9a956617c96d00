/*
 * Handles a click according to the case fixed at construction. For the address form, it validates
 * the flat field, copies the dialog's four fields into the view model's current address details
 * and submits them. Otherwise it forwards the banner content to the delegate's click listener.
 * Because target and secondary are typed Any, each must match its case or the cast throws
 * ClassCastException.
 */
package app.ui.listeners

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.AddressDetailsDialogBinding
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.UniversalBannerDelegate
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment

/**
 * Shared click listener; `caseId` selects the action:
 * - 0: save the address details entered in AddressDetailsFragment
 *       (target = AddressDetailsFragment, secondary = AddressDetailsDialogBinding)
 * - else: banner tap in UniversalBannerDelegate
 */
internal class AddressDetailsClickListener(
    private val caseId: Int,
    private val target: Any,
    private val secondary: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> with(target as AddressDetailsFragment) {
                val secondaryBinding = secondary as AddressDetailsDialogBinding
                val binding = this.binding
                val textInput = binding.flatEditText
                val layout = binding.flatLayout
                val editText = textInput.text.toString()

                // An empty flat field blocks saving: the error text is shown on the layout, focus
                // moves to the field, and nothing is written to the view model.
                if (editText.isEmpty()) {
                    layout.error = getString(R.string.input_field)
                    binding.flatEditText.requestFocus()
                } else {
                    // Clearing both the layout error and the view model's error flag undoes any
                    // earlier failed attempt.
                    layout.error = null
                    orderFlowViewModel.addressDetailsErrorLiveData.value = false

                    val addressDetails = orderFlowViewModel.addressDetailsLiveData.value
                    // If addressDetails is null, the safe calls skip all four writes, and the
                    // check below skips the submit too.
                    addressDetails?.apartment = secondaryBinding.flatEditText.text.toString()
                    addressDetails?.floor = secondaryBinding.floorEditText.text.toString()
                    addressDetails?.porch = secondaryBinding.entranceEditText.text.toString()
                    addressDetails?.intercom = secondaryBinding.intercomEditText.text.toString()

                    val contextSnapshot = orderFlowViewModel.getCachedContextSnapshot()
                    // The save event is tracked and the update is sent only when both the cached
                    // snapshot and the address details exist. Otherwise the click ends after the
                    // error has been cleared.
                    if (contextSnapshot != null && addressDetails != null) {
                        orderFlowViewModel.trackAddressDetailsEvent("order_adress_save")
                        orderFlowViewModel.onAddressUpdateClick(addressDetails, contextSnapshot)
                    }
                }
            }
            else -> with(target as UniversalBannerDelegate) {
                bannerClickListener(secondary as BannerTapeContent)
            }
        }
    }
}
