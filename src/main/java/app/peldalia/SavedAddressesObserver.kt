/*
 * Applies each account context to the address screen. It seeds the view model's address details
 * and fills a new saved-addresses list. In delivery mode, it shows that list only when it has
 * items and anchors the continue button below the list or below the comment field. It then places
 * saved-address pins with the delivery price for the applied address, and shows those pins only in
 * delivery mode.
 */
package app.peldalia

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ru.sylavan.app.domain.model.toAddressDetails
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.peldalia.LkContextWithDeliveryPrice
import ru.sylavan.app.presentation.peldalia.saved_addresses.SavedAddressesAdapter
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class SavedAddressesObserver(private val fragment: PeldaLiaFragment) :
    (LkContextWithDeliveryPrice) -> Unit {

    override fun invoke(pair: LkContextWithDeliveryPrice) {
        val context = pair.lkContex

        with(fragment.viewModel) {
            // The account's address fills in only while none is chosen: the view rebuilt after the
            // address search gets this context again and keeps the address picked there.
            if (addressDetailsLiveData.value == null) addressDetailsLiveData.value = context.toAddressDetails()
            // savedAddressDetails is overwritten on every emission, while firstAddressDetails
            // keeps the first context it was given.
            savedAddressDetails = context.toAddressDetails()
            if (firstAddressDetails == null) {
                firstAddressDetails = context.toAddressDetails()
            }
        }

        // A new adapter is built on each emission, and its item clicks go to
        // SavedAddressSelectedAction.
        val adapter = SavedAddressesAdapter(SavedAddressSelectedAction(fragment))

        val recyclerView = fragment.binding.recyclerView
        val continueButton = fragment.binding.continueButton
        val rootLayout = fragment.binding.bottomCardLayout

        recyclerView.adapter = adapter
        adapter.setItems(context.saved_addresses.toList())
        // The spacing is 8 dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(
            OffsetsDecorator(
                fragment.requireView().getPixelFromDp(8).toInt(),
                0,
                true
            )
        )

        // Outside delivery mode, the list visibility and the button constraints are left as they
        // were.
        if (fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY) {
            recyclerView.visibility =
                if (context.saved_addresses.none()
                        .not() && fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY
                ) View.VISIBLE else View.GONE
            // The clone copies the layout's current constraints, so applying it changes only the
            // continue button's top anchor.
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)

            if (recyclerView.visibility == View.VISIBLE) {
                constraintSet.connect(
                    continueButton.id,
                    ConstraintSet.TOP,
                    recyclerView.id,
                    ConstraintSet.BOTTOM
                )
            } else {
                constraintSet.connect(
                    continueButton.id,
                    ConstraintSet.TOP,
                    fragment.binding.orderCommentParent.id,
                    ConstraintSet.BOTTOM
                )
            }

            constraintSet.applyTo(rootLayout)
        }
        // The items are set whatever the mode, so the refresh also runs for every mode.
        adapter.notifyDataSetChanged()
        fragment.placeSavedAddressesPins(context, pair.deliveryPriceToAppliedAddress)

        // Pins are shown when delivery is selected and hidden for any other method or a null
        // value.
        fragment.updateAddressPinsVisibility(fragment.viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY)
    }
}
