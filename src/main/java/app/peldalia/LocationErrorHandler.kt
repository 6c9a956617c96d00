/*
 * Failure callback for a location request that shows the user-location-error snackbar, whatever
 * the throwable is.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

class LocationErrorHandler(private val fragment: PeldaLiaFragment) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.viewModel.showSnackBar(SnackBarMessageOptions.USER_LOCATION_ERROR)
    }
}
