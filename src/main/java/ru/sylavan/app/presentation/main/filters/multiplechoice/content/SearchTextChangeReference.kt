package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import app.graphics.PointerOffset
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel
import text.TextValue

/**
 * Forwards text changes to the view model unchanged, passing the offset along with the text.
 */
internal class SearchTextChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (TextValue, PointerOffset) -> Unit {
	override fun invoke(p1: TextValue, p2: PointerOffset) {
		viewModel.onSearchTextChange(p1, p2)
	}
}
