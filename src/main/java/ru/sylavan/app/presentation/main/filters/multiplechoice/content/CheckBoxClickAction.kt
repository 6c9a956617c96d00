package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import flags.ActionFlagHolder
import app.graphics.PointerOffset
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

internal class CheckBoxClickAction(
	private val state: ActionFlagHolder,
	private val onCheckedChange: (CheckBoxItem, PointerOffset) -> Unit,
	private val item: CheckBoxItem,
	private val offset: Long
) : () -> Unit {
	/**
	 * Sets the flag before calling back, so the handler already sees it set; offset is wrapped
	 * into a PointerOffset on every call.
	 */
	override fun invoke() {
		state.setFlag(true)
		val pointerOffset = PointerOffset(offset)
		onCheckedChange(item, pointerOffset)
	}
}
