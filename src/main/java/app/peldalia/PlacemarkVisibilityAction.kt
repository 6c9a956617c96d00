/*
 * Stateless callback that makes each placemark it receives visible and ignores the paired store.
 */
package app.peldalia

import com.yandex.mapkit.map.PlacemarkMapObject
import ru.sylavan.app.domain.model.context.Store

object PlacemarkVisibilityAction : (PlacemarkMapObject, Store) -> Unit {

    override fun invoke(placemark: PlacemarkMapObject, store: Store) {
        placemark.isVisible = true
    }
}
