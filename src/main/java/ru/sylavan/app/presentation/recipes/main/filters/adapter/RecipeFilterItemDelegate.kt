/*
 * Turns each RecipeFilterItem into a checkbox row showing its name, and reports every checkbox
 * change to the given callback as the item id plus its new state.
 */
package ru.sylavan.app.presentation.recipes.main.filters.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.CheckBox
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterItem

// The row's views, looked up by their ids in li_filter_checkbox.
private val LayoutContainer.tv_titleWithCount: TextView get() = containerView!!.findViewById(R.id.tv_titleWithCount)!!
/**
 * Each access runs a fresh findViewById and throws if the container or the view is missing.
 */
private val LayoutContainer.checkbox: CheckBox get() = containerView!!.findViewById(R.id.checkbox)!!

class RecipeFilterItemDelegate(
    private val checkBoxChangedListener: (String, Boolean) -> Unit,
) : AdapterDelegate<MutableList<Any>>() {

    /**
     * Claims only RecipeFilterItem entries; the list is typed as Any.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is RecipeFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckBoxViewHolder(parent.inflate(R.layout.li_filter_checkbox))
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val item = items[position] as RecipeFilterItem
        (holder as CheckBoxViewHolder).apply {
            tv_titleWithCount.text = item.name
            checkbox.apply {
                isChecked = item.isChecked
                // The row reports the change and leaves updating item.isChecked to the callback.
                setOnCheckedChangeListener { _, checked ->
                    checkBoxChangedListener(item.id, checked)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as CheckBoxViewHolder).run {
            checkbox.apply {
                // Dropping the listener on recycle keeps a reused holder from reporting changes
                // under its previous item's id.
                setOnCheckedChangeListener(null)
            }
        }
    }

    inner class CheckBoxViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
