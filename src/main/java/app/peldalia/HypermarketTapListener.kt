/*
 * Handles taps on hypermarket placemarks in PeldaLiaFragment by looking the tapped object up in
 * the view model's hypermarkets map and ignoring unknown objects. When the cached context already
 * has a store and the tapped store is not the applied one, it sets changeWarningShown and shows a
 * JallaRenBottomSheetDS for an offline-to-offline change. Otherwise SelectStoreDialog opens for
 * the store directly with the hypermarket selection handler.
 */
package app.peldalia

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.peldalia.ChangeMethodEventTrackerCallback
import ru.sylavan.app.presentation.peldalia.HypermarketStoreSelectedHandler
import ru.sylavan.app.presentation.peldalia.ManualScreenOpenTrackerAction
import ru.sylavan.app.presentation.peldalia.ScreenOpenAndResetSkipAction
import ru.sylavan.app.presentation.peldalia.ShowHypermarketDialogAction
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.peldalia.jallaren.ds.JallaRenBottomSheetDS
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class HypermarketTapListener(
    @JvmField
    val fragment: PeldaLiaFragment,
) : MapObjectTapListener {
  override fun onMapObjectTap(mapObject: MapObject, geometry: Point): Boolean {
    val store = fragment.viewModel.hypermarkets.get(mapObject)
    if (store != null) {
      val cachedContext: AppContext? = fragment.viewModel.cachedContextSnapshot
      // valid needs both a cached context and a non-null storeId. A snapshot without a storeId, or
      // a tapped store that is already applied, skips the warning sheet.
      var valid: Boolean = cachedContext != null
      if (valid) {
        valid = cachedContext?.storeId != null
      }
      if (valid && !store.applied) {
        fragment.changeWarningShown = true
        JallaRenBottomSheetDS.show(fragment.childFragmentManager,
            ChangingContext.FROM_OFFLINE_TO_OFFLINE,
            fragment.navArgs.openFromCheckout,
            ShowHypermarketDialogAction(fragment, store),
            ChangeMethodEventTrackerCallback(fragment), false,
            onBSClosed = ScreenOpenAndResetSkipAction(fragment))
      } else {
        SelectStoreDialog.show(fragment.childFragmentManager, store,
            ManualScreenOpenTrackerAction(fragment),
            HypermarketStoreSelectedHandler(fragment))
      }
    }
    // Every tap is reported as handled, including taps on unknown objects.
    return true
  }
}
