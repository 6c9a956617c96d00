/*
 * Binds the store name into the title row whenever the list item is a StoreTitleItem.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.stores.model.StoreTitleItem

class StoreTitleDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TitleViewHolder(parent.inflate(R.layout.li_store_title))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is StoreTitleItem

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as StoreTitleItem
        (viewHolder as TitleViewHolder).apply {
            // The !! throws if the layout lacks storeTitle. The holder inflates li_store_title,
            // which supplies it.
            containerView.findViewById<AppCompatTextView>(R.id.storeTitle)!!.setText(item.title)
        }
    }

    inner class TitleViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
