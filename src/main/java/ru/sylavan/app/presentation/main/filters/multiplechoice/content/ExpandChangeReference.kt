package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

/**
 * Passes item and highlight colour straight to the view model, in the same order.
 */
internal class ExpandChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (CheckBoxItem, Color) -> Unit {
	override fun invoke(item: CheckBoxItem, highlightColor: Color) {
		viewModel.onExpandChange(item, highlightColor)
	}
}
