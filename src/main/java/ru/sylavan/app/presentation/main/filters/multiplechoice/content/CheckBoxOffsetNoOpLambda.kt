package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

/**
 * Ignores the item and offset; the packedValue read has no effect on anything.
 */
internal object CheckBoxOffsetNoOpLambda : (CheckBoxItem, Color) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: Color) {
	}
}
