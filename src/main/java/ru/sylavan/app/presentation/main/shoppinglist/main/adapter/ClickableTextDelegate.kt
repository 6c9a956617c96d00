/*
 * Renders a ClickableTextItem as a single text button inflated from li_clickable_text. The item
 * supplies only the button text. Every tap calls the one itemClickListener given to the delegate,
 * whichever item is bound.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import androidx.appcompat.widget.AppCompatTextView
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.extension.android.view.inflate

class ClickableTextDelegate(private val itemClickListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClickableTextViewHolder(parent.inflate(R.layout.li_clickable_text))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ClickableTextItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as ClickableTextItem

        with(holder as ClickableTextViewHolder) {
            actionButton.text = item.text
            // The click does not depend on the item, yet it is reattached on each bind along with
            // the text.
            actionButton.setOnClickListener { itemClickListener() }
        }
    }

    inner class ClickableTextViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}

// The views of li_clickable_text, looked up by id
private val ClickableTextDelegate.ClickableTextViewHolder.actionButton get() = containerView.findViewById<AppCompatTextView>(R.id.actionButton)!!
