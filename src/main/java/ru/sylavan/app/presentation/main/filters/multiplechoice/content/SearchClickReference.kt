/*
 * Zero-argument callback that forwards each call to the view model's onSearchClick.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

internal class SearchClickReference(
	private val viewModel: MultipleChoiceViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.onSearchClick()
	}
}
