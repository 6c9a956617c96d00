/*
 * Recycler adapter for static page sections that shows map and HTML pages as rows sharing one
 * click callback.
 */
package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.presentation.staticpages.model.PageVO

class SectionListAdapter(onClick: (PageVO) -> Unit) : ListDelegationAdapter<List<PageVO>>() {
    init {
        items = mutableListOf()
        // Each delegate matches only its own page type, so the same onClick receives clicks from
        // both row kinds.
        delegatesManager.addDelegate(MapPageDelegate(onClick))
        delegatesManager.addDelegate(HtmlPageDelegate(onClick))
    }
}
