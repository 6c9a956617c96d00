package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import app.graphics.PointerOffset
import text.TextValue

/**
 * Accepts text and offset but changes nothing; reading packedValue has no effect.
 */
internal object AnonymousOffsetNoOpLambda : (TextValue, PointerOffset) -> Unit {
	override fun invoke(p1: TextValue, p2: PointerOffset) {
		val packedValue = p2.packedValue
	}
}
