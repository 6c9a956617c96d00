/*
 * Binds SimpleTextItem rows in the multiple-choice filter list by inflating li_simple_search_text
 * and setting the item's text. There is no listener or other state. The item type is matched with
 * an is-check in isForViewType, so this delegate takes every SimpleTextItem the adapter holds. The
 * textValue lookup below runs findViewById on every access and throws if the view is absent.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.SimpleTextItem

class SimpleTextDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_simple_search_text))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SimpleTextItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as SimpleTextItem
        val viewHolder = holder as ViewHolder

        // Only the text is set, so a reused view keeps nothing else from its previous item.
        viewHolder.containerView.textValue.text = item.text
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

}

private val View.textValue: TextView get() = findViewById<TextView>(R.id.textValue)!!
