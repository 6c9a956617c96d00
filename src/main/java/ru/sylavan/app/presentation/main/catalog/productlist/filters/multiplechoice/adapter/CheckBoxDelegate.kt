/*
 * Binds CheckBoxItem rows in the filter list. Each row shows the title, an optional count and a
 * checkbox. Toggling the checkbox reports the item's id, title and new state to the listener
 * supplied by the adapter. That listener is attached on bind and detached on recycle, so a reused
 * view only reports the item it currently shows. The view lookups at the bottom call findViewById
 * on every access and throw if the id is missing from the layout.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.CheckBox
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxItem

/**
 * The listener arguments are item id, item title and the new checked state, in that order.
 */
class CheckBoxDelegate(
    private val checkBoxChangedListener: (String, String, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.li_filter_checkbox)
        return ViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as ViewHolder
        // Detach the listener so a reused view does not report changes for its previous item
        viewHolder.containerView.checkbox.setOnCheckedChangeListener(null)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CheckBoxItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as CheckBoxItem
        val viewHolder = holder as ViewHolder

        viewHolder.containerView.tv_titleWithCount.text = item.title
        // A zero count hides the counter with INVISIBLE, which keeps its space in the row so
        // titles stay aligned with rows that do show a count.
        if (item.count != 0) {
            viewHolder.containerView.counter.text = item.count.toString()
            viewHolder.containerView.counter.visibility = View.VISIBLE
        } else
            viewHolder.containerView.counter.visibility = View.INVISIBLE

        // The checkbox state comes from the item before the new listener is set, so the item's own
        // value is shown rather than the reused view's last state.
        viewHolder.containerView.checkbox.isChecked = item.isChecked
        viewHolder.containerView.checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkBoxChangedListener.invoke(item.id, item.title, isChecked)
        }
    }
}

private val View.checkbox: CheckBox get() = findViewById<CheckBox>(R.id.checkbox)!!
private val View.tv_titleWithCount: TextView get() = findViewById<TextView>(R.id.tv_titleWithCount)!!
private val View.counter: TextView get() = findViewById<TextView>(R.id.counter)!!
