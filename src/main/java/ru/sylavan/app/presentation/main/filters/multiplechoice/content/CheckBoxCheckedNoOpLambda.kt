package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

/**
 * Ignores the item, checked state and highlight colour.
 */
internal object CheckBoxCheckedNoOpLambda : (CheckBoxItem, Boolean, Color) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: Boolean, p3: Color) {
	}
}
