// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.presentation.stores.store.ds.ScheduleBlock

/**
 * Holds a store status, a click callback and flags so ScheduleBlock can be run later as a
 * (Composer, Int) function.
 */
class ScheduleBlockContent(
	val status: StoreStatusDomain,
	val onClick: () -> Unit,
	val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * Ignores its changed argument and passes the stored flags with bit 0 set.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		ScheduleBlock(
			status,
			onClick,
			composer,
			updateChangedFlags(changedFlags or 1),
		)
	}
}
