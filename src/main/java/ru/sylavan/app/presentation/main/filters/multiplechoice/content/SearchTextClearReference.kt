/*
 * Zero-argument callback that forwards each call to the view model's onSearchTextClear and holds
 * nothing else.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

internal class SearchTextClearReference(
	private val viewModel: MultipleChoiceViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.onSearchTextClear()
	}
}
