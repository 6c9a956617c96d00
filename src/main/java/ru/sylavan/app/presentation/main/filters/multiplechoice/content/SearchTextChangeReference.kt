package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards text changes to the view model unchanged, passing the highlight colour along with the text.
 */
internal class SearchTextChangeReference(
	private val viewModel: MultipleChoiceViewModel
) : (TextFieldValue, Color) -> Unit {
	override fun invoke(searchTextValue: TextFieldValue, highlightColor: Color) {
		viewModel.onSearchTextChange(searchTextValue, highlightColor)
	}
}
