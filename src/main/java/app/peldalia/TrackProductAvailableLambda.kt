/*
 * Three-argument callback that passes the event and the bottom sheet name to the view model's
 * product-availability tracking; the PurchaseMethodSolutionParam argument is ignored.
 */
package app.peldalia

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class TrackProductAvailableLambda(
    private val fragment: PeldaLiaFragment
) : Function3<PurchaseMethodSolutionParam, String, String, Unit> {

    override fun invoke(param: PurchaseMethodSolutionParam, event: String, bottomSheetName: String) {
        fragment.viewModel.trackProducеAvailable(event, bottomSheetName)
    }

}
