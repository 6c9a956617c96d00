/*
 * Action that copies the current address details into the previous-address holder and then reports
 * "delivery_attention_continue" through trackChangeMethodBSEvent.
 */
package app.peldalia

import ru.sylavan.app.domain.model.order.copyModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class ContinueAttentionAction(private val fragment: PeldaLiaFragment) :
    () -> Unit {

    override fun invoke() {
        // If there are no current details, the previous value is set to null as well.
        fragment.viewModel.previousAddressDetailsLiveData.value =
            fragment.viewModel.addressDetailsLiveData.value?.copyModel()
        fragment.trackChangeMethodBSEvent("delivery_attention_continue")
    }
}
