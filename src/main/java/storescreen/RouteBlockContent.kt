// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.stores.store.ds.RouteBlock

/**
 * Captures onRoute and the caller's flags so RouteBlock can be invoked later as a (Composer, Int)
 * function.
 */
class RouteBlockContent(
	val changedFlags: Int,
	val onRoute: () -> Unit,
) : Function2<Composer, Int, Unit> {
	/**
	 * The changed argument is ignored. The stored flags, with bit 0 set, go to RouteBlock instead.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		RouteBlock(
			onRoute,
			composer,
			updateChangedFlags(changedFlags or 1),
		)
	}
}
