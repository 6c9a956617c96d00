/*
 * Zero-argument callback that forwards each call to the view model's onApply and keeps no state of
 * its own.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

internal class ApplyReference(
	private val viewModel: MultipleChoiceViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.onApply()
	}
}
