/*
 * Ignores any SearchViewModelDS.Query it receives; calling it changes nothing.
 */
package ru.sylavan.app.presentation.search.ds

object NoOpQueryListener : (SearchViewModelDS.Query) -> Unit {
  override fun invoke(query: SearchViewModelDS.Query) {}
}
