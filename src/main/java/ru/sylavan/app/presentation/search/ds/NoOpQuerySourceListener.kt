/*
 * Has the same shape as onQuerySelected, taking text, source and submit flag, but ignores them.
 */
package ru.sylavan.app.presentation.search.ds

object NoOpQuerySourceListener : (String, SearchViewModelDS.QuerySource, Boolean) -> Unit {
  override fun invoke(
    text: String,
    source: SearchViewModelDS.QuerySource,
    submit: Boolean,
  ) {}
}
