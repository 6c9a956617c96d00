/*
 * Binds the search row of a list: tapping the row or its scanner icon calls the callbacks carried
 * by the bound SearchItem. The row also gets a transition name from resources.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.main.catalog.model.SearchItem

/**
 * Delegate for search component
 */
class SearchDelegate() : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_search))
    }

    /**
     * Claims positions holding a SearchItem, matching the cast in onBindViewHolder.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SearchItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val searchItem = items[position] as SearchItem
        (holder as ViewHolder).containerView.apply {
            with(this) {
                // Every bound search row gets the same name from R.string.search_transition.
                transitionName = resources.getString(R.string.search_transition)
                // The row's own view is passed to clickListener; listeners are replaced on each
                // bind, so a reused row calls the current item's callbacks.
                setOnClickListener { searchItem.clickListener(this) }
                scannerIcon.setOnClickListener { searchItem.scannerClickListener() }
            }
        }
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}

// Views of li_search.xml, looked up by id.
private val android.view.View.scannerIcon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.scannerIcon)!!
