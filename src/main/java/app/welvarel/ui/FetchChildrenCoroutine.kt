/*
 * Loads children from the view model's user interactor and writes them into its UI state flow.
 */
package app.welvarel.ui

import kotlinx.coroutines.flow.update
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelViewModelDS

private data class FetchChildrenCoroutine(
	val viewModel: WelvaRelViewModelDS
) {
	suspend fun fetch() {
		val kids = viewModel.userInteractor.fetchChildren()
		viewModel.uiStateFlow.update { it.copy(kids = kids) }
	}
}
