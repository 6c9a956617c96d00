/*
 * Suspend callback that publishes a captured paginator state to the view model's renderStateEvent
 * when invoked.
 */
package ru.sylavan.app.presentation.main.favorites.main

import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract

internal class FavoritesRenderStateSetter(
    private val viewModel: FavoritesMainViewModel,
    private val renderState: PaginatorContract.State
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here suspends, so the call completes at once.
        viewModel.renderStateEvent.value = this.renderState
    }
}
