/*
 * Handles taps on pickup-point placemarks in PeldaLiaFragment by looking the tapped object up in
 * the view model's pvz map and ignoring unknown objects. When the cached context already has a
 * pickup point and the tapped store is not the applied one, it sets changeWarningShown and shows a
 * JallaRenBottomSheetDS for a pick-up-to-pick-up change. Otherwise SelectStoreDialog opens
 * directly with the pvz selection handler.
 */
package app.peldalia

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaEventTrackerCallback
import ru.sylavan.app.presentation.peldalia.PvzStoreSelectedHandler
import ru.sylavan.app.presentation.peldalia.ScreenOpenAndResetSkipCallback
import ru.sylavan.app.presentation.peldalia.ShowStoreDialogWithTrackingAction
import ru.sylavan.app.presentation.peldalia.TrackScreenOpenAction
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.peldalia.jallaren.ds.JallaRenBottomSheetDS
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class PickupPointTapListener(
    @JvmField
    val fragment: PeldaLiaFragment,
) : MapObjectTapListener {
  override fun onMapObjectTap(mapObject: MapObject, geometry: Point): Boolean {
    val store = fragment.viewModel.pvz.get(mapObject)
    if (store != null) {
      val cachedContext: AppContext? = fragment.viewModel.cachedContextSnapshot
      // valid needs both a cached context and a non-null pvzId. A tapped store that is already
      // applied also skips the warning sheet.
      var valid: Boolean = cachedContext != null
      if (valid) {
        valid = cachedContext?.pvzId != null
      }
      if (valid && !store.applied) {
        fragment.changeWarningShown = true
        JallaRenBottomSheetDS.show(fragment.childFragmentManager,
            ChangingContext.FROM_PICK_UP_TO_PICK_UP,
            fragment.navArgs.openFromCheckout,
            ShowStoreDialogWithTrackingAction(fragment, store),
            PeldaLiaEventTrackerCallback(fragment), false,
            onBSClosed = ScreenOpenAndResetSkipCallback(fragment))
      } else {
        SelectStoreDialog.show(fragment.childFragmentManager, store,
            TrackScreenOpenAction(fragment),
            PvzStoreSelectedHandler(fragment))
      }
    }
    // Every tap is reported as handled.
    return true
  }
}
