/*
 * Fetches address suggestions for one query from the view model's context interactor and posts the
 * result, wrapped by c0_2.F, to pickedAddress.
 */
package app.pickaddress.support

import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressViewModelDS
import sg.c0_2

class GetAddressSuggestionCoroutine(
    private val viewModel: PickAddressViewModelDS,
    private val query: String
) {
    suspend operator fun invoke() {
        // Without a known userLocation, RED_SQUARE_LOCATION serves as the search origin.
        viewModel.pickedAddress.postValue(
            c0_2.F(
                viewModel.contextInteractor.getAddressSuggestions(
                    query,
                    viewModel.userLocation ?: PeldaLiaViewModel.RED_SQUARE_LOCATION
                )
            )
        )
    }
}
