/*
 * A zero-argument action that calls manuallyTrackScreenOpen on the given StoreFragmentDS each time
 * it runs.
 */
package storescreen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDS

class TrackScreenOpenAction(@JvmField val screen: StoreFragmentDS) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = screen.manuallyTrackScreenOpen()
}
