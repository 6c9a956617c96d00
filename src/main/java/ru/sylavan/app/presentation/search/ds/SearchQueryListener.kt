/*
 * For a query applied from the keyboard, tracks the query text first, then passes the whole query
 * to onQueryApply.
 */
package ru.sylavan.app.presentation.search.ds

class SearchQueryListener(private val fragment: SearchFragmentDS) : (SearchViewModelDS.Query) -> Unit {
  override fun invoke(query: SearchViewModelDS.Query) {
    fragment.viewModel.trackOnSearchKeyboardAction(query.query)
    fragment.viewModel.onQueryApply(query)
  }
}
