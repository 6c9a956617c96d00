/*
 * Permission result handler: on true it sets viewModel.isLocationDenied if it is not set yet, and
 * false leaves the flag untouched, so it is never cleared here.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class LocationDeniedHandler(private val fragment: PeldaLiaFragment) :(Boolean) -> Unit {
    override fun invoke(denied: Boolean) {
        if (denied) {
            if (!fragment.viewModel.isLocationDenied)
                fragment.viewModel.isLocationDenied = true
        }
    }
}
