package ru.sylavan.app.presentation.search.ds

import androidx.lifecycle.SavedStateHandle

/**
 * Clears the search mode result from the saved state and applies it to the view model.
 */
class ModeResultObserver(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: SearchFragmentDS,
) : Function1<SearchMode?, Unit> {

    override fun invoke(mode: SearchMode?) {
        // The result is removed before it is applied, so the same mode is not delivered again when
        // observation restarts.
        savedStateHandle.remove<SearchMode>("searchModeResult")
        fragment.viewModel.applySearchMode(mode)
    }
}
