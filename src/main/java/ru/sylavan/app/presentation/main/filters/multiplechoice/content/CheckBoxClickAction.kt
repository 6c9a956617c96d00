package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import state.FlagHolder
import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

internal class CheckBoxClickAction(
	private val state: FlagHolder,
	private val onCheckedChange: (CheckBoxItem, Color) -> Unit,
	private val item: CheckBoxItem,
	private val highlightColorValue: Long
) : () -> Unit {
	/**
	 * Sets the flag before calling back, so the handler already sees it set; the colour value is wrapped
	 * into a Color on every call.
	 */
	override fun invoke() {
		state.setFlag(true)
		onCheckedChange(item, Color(highlightColorValue))
	}
}
