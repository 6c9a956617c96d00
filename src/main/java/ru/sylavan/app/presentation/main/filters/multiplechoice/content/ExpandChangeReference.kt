package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import app.graphics.PointerOffset
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

/**
 * Passes item and offset straight to the view model, in the same order.
 */
internal class ExpandChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (CheckBoxItem, PointerOffset) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: PointerOffset) {
		viewModel.onExpandChange(p1, p2)
	}
}
