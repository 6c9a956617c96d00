// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import pridetec.ItemClickAction
import pridetec.RevealItem
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.presentation.stores.store.ds.LocationBlock

/**
 * Runs one of two composables chosen by num, which only the two public constructors set: 0 for
 * LocationBlock and 1 for RevealItem.
 */
class StoreSectionContent private constructor(
	val num: Int,
	val changedFlags: Int,
	val first: Any,
	val second: Any,
	val third: () -> Unit,
) : Function2<Composer, Int, Unit> {
	// The last argument is accepted but not kept.
	constructor(
		modifier: Modifier,
		changedFlags: Int,
		onDelete: b3.b1_2,
		onClick: ItemClickAction,
		callerChangedFlags: Int,
	) : this(1, changedFlags, modifier, onDelete, onClick)

	/**
	 * Address form: stores the line and the coordinates in first and second, and the click
	 * callback in third.
	 */
	constructor(
		addressLine: String,
		coordinates: StoreCoordinates,
		onClick: () -> Unit,
		changedFlags: Int,
	) : this(0, changedFlags, addressLine, coordinates, onClick)

	override fun invoke(composer: Composer, changed: Int) {
		when (num) {
			0 -> {
				val addressLine: String = first as String
				val coordinates: StoreCoordinates = second as StoreCoordinates
				LocationBlock(
					addressLine,
					coordinates,
					third,
					composer,
					updateChangedFlags(changedFlags or 1),
				)
			}

			else -> {
				// These casts hold because only the modifier constructor sets num to 1. It stores
				// a Modifier, a b3.b1_2 and an ItemClickAction, in that order.
				val modifier: Modifier = first as Modifier
				val onDelete: b3.b1_2 = second as b3.b1_2
				val onClick: ItemClickAction = third as ItemClickAction
				// Here changedFlags is passed as an ordinary argument, and the flag word is always
				// updateChangedFlags(1).
				RevealItem(
					modifier,
					changedFlags,
					onDelete,
					onClick,
					composer,
					updateChangedFlags(1),
				)
			}
		}
	}
}
