/*
 * A single shared (CheckBoxItem, Color) -> Unit callback whose invoke has an empty body, for
 * callers that must pass one.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

/**
 * Ignores the item and highlight colour.
 */
internal object ExpandChangeNoOpLambda : (CheckBoxItem, Color) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: Color) {
	}
}
