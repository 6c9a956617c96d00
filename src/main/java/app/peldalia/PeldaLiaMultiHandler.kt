/*
 * Callback in which kind 0 is the my-location action on a PeldaLiaFragment and kind 1 confirms a
 * product update from a bottom sheet on an OrderUpdateProductsFragment; other kinds do nothing.
 * With kind 0, a stored denial without current permission opens the location error dialog, and
 * otherwise permission is requested. In either case, a stored user location recentres the map at
 * zoom 15 and asks for suggestions there.
 */
package app.peldalia

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.mapkit.map.CameraPosition
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class PeldaLiaMultiHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * kind selects the behaviour and fixes the types expected for target and argument; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PeldaLiaFragment
                // Both conditions are needed: a stored denial still leads to a permission request
                // if the permission has since been granted.
                if (fragment.viewModel.isLocationDenied && !fragment.hasLocationPermission()) {
                    fragment.showLocationErrorDialog()
                } else {
                    fragment.permissionsLauncher.launch()
                }
                // The recentre uses the location already stored on the view model, so it runs
                // whichever branch ran above; with no stored location, nothing moves.
                val userLocation = fragment.viewModel.userLocation
                if (userLocation != null) {
                    val newCameraPosition = CameraPosition(
                        userLocation,
                        15f, 0f, 0f
                    )
                    fragment.moveCamera(newCameraPosition)
                    // Suggestions take longitude first, read back from the new camera target.
                    fragment.viewModel.getSuggestions(
                        Pair(
                            newCameraPosition.target.longitude,
                            newCameraPosition.target.latitude
                        )
                    )
                }
            }
            1 -> {
                val sheet = argument as BottomSheetDialogFragment
                val fragment = target as OrderUpdateProductsFragment
                fragment.updateOrderViewModel.updateProducts(true)
                // The sheet is dismissed only after updateProducts(true) has been called.
                sheet.dismiss()
            }
        }
    }
}
