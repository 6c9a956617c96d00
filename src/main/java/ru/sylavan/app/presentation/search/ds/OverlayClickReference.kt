/*
 * Adapts onOverlayClick of the stored SearchViewModelDS to a zero-argument callback.
 */
package ru.sylavan.app.presentation.search.ds

class OverlayClickReference(private val receiver: SearchViewModelDS) : () -> Unit {
  override fun invoke() {
    receiver.onOverlayClick()
  }
}
