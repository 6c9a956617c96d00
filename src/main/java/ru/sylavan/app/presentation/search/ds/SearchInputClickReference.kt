/*
 * Wraps trackOnSearchInputClick of the stored view model as a () -> Unit callback.
 */
package ru.sylavan.app.presentation.search.ds

class SearchInputClickReference(private val receiver: SearchViewModelDS) : () -> Unit {
  override fun invoke() {
    receiver.trackOnSearchInputClick()
  }
}
