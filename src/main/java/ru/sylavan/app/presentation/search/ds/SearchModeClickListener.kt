/*
 * On a mode click, records the click, sets the shared expanded state to true, calls
 * onOverlayClick, and only then switches the view model to the chosen mode; callers observing
 * expandedState see it set before the mode changes.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState

class SearchModeClickListener(
  private val fragment: SearchFragmentDS,
  private val expandedState: MutableState<Boolean>,
) :
  (SearchMode) -> Unit {
  override fun invoke(mode: SearchMode) {
    fragment.viewModel.trackOnSearchModeClick()
    expandedState.value = true
    fragment.viewModel.onOverlayClick()
    fragment.viewModel.switchSearchMode(mode)
  }
}
