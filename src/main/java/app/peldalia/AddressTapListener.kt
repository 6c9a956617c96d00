/*
 * Handles taps on map objects in PeldaLiaFragment. The address pin and delivery pin are ignored,
 * and any other object is looked up in placemarkAddresses and passed to the view model.
 */
package app.peldalia

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class AddressTapListener(
    @JvmField
    val fragment: PeldaLiaFragment,
) : MapObjectTapListener {
  override fun onMapObjectTap(mapObject: MapObject, geometry: Point): Boolean {
    val addressPinMarker: Pair<MapObject, Address>? = fragment.addressPinMarker
    val pin: MapObject? = addressPinMarker?.first
    // A tap on the fragment's own address pin falls through with no action.
    if (pin != mapObject) {
      val deliveryPinMarker: Pair<PlacemarkMapObject, Point>? =
          fragment.deliveryPinMarker
      val deliveryPin: PlacemarkMapObject? = deliveryPinMarker?.first
      if (deliveryPin != mapObject) {
        val address = fragment.placemarkAddresses.get(mapObject)
        // An object missing from placemarkAddresses posts a NullPointerException to the view
        // model's error stream rather than throwing.
        if (address == null) {
          fragment.viewModel.error.postValue(NullPointerException())
        } else {
          fragment.viewModel.updateSelectedAddressData(address)
        }
      }
    }
    // Every tap is reported as handled, including ignored ones.
    return true
  }
}
