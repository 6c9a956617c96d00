package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

/**
 * Passes item, new checked state and offset straight to the view model, in the same order.
 */
internal class CheckedChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (CheckBoxItem, Boolean, Color) -> Unit {
	override fun invoke(p1: CheckBoxItem, p2: Boolean, p3: Color) {
		viewModel.onCheckedChange(p1, p2, p3)
	}
}
