package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import app.graphics.PointerOffset
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

/**
 * Ignores the item, checked state and offset; reading packedValue has no effect on anything.
 */
internal object CheckBoxCheckedNoOpLambda : (CheckBoxItem, Boolean, PointerOffset) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: Boolean, p3: PointerOffset) {
		val packedValue = p3.packedValue
	}
}
