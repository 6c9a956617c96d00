/*
 * Receives a SearchMode and discards it, so mode clicks have no effect.
 */
package ru.sylavan.app.presentation.search.ds

object NoOpSearchModeListener : (SearchMode) -> Unit {
  override fun invoke(mode: SearchMode) {}
}
