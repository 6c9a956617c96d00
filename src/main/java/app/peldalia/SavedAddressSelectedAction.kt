/*
 * Click handler for the saved-addresses list that clears dontSetAddress and then passes the chosen
 * address to savedAddressSelected.
 */
package app.peldalia

import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class SavedAddressSelectedAction(
    private val fragment: PeldaLiaFragment
) : (Address) -> Unit {

    override fun invoke(address: Address) {
        fragment.viewModel.dontSetAddress = false
        fragment.viewModel.savedAddressSelected(address)
    }
}
