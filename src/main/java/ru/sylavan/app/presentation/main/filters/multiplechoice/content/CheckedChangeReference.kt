package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

/**
 * Passes item, new checked state and highlight colour straight to the view model, in the same order.
 */
internal class CheckedChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (CheckBoxItem, Boolean, Color) -> Unit {
	override fun invoke(item: CheckBoxItem, isChecked: Boolean, highlightColor: Color) {
		viewModel.onCheckedChange(item, isChecked, highlightColor)
	}
}
