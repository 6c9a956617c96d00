/*
 * Marks the fragment as out of delivery, then restores the address details live data from the view
 * model's saved address details.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class OutOfDeliveryLambda(private val fragment: PeldaLiaFragment) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        fragment.setOutOfDelivery()
        fragment.viewModel.addressDetailsLiveData.value = fragment.viewModel.savedAddressDetails
    }

}
