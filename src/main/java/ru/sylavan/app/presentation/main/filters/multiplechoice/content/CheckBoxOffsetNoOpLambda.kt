package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import app.graphics.PointerOffset
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

/**
 * Ignores the item and offset; the packedValue read has no effect on anything.
 */
internal object CheckBoxOffsetNoOpLambda : (CheckBoxItem, PointerOffset) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: PointerOffset) {
		val packedValue = p2.packedValue
	}
}
