/*
 * Shows each CheckableFilterItem as a title with a switch. Binding sets the text and checked state
 * from the item. It then installs a listener that writes the new state back into the item and
 * reports the change to switchChangedListener. Writing the state back means a reused row shows the
 * user's choice until FiltersController syncs the item again from FiltersState.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import androidx.appcompat.widget.SwitchCompat

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckableFilterItem

class SwitchDelegate(
    private val switchChangedListener: (
        type: String,
        filterId: String,
        isChecked: Boolean,
        value: String
    ) -> Unit
) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SwitchViewHolder(parent.inflate(R.layout.li_title_with_switch))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CheckableFilterItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as CheckableFilterItem
        val viewHolder = holder as SwitchViewHolder
        viewHolder.containerView.apply {
            itemSwitch.text = item.title
            // The old listener, still bound to the previous item, is cleared before the checked
            // state is set, so it does not fire on reuse.
            itemSwitch.setOnCheckedChangeListener(null)
            itemSwitch.isChecked = item.isChecked
            // The new listener captures this bind's item, so a toggle updates the row currently
            // shown.
            itemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isChecked = isChecked
                // The type is the runtime class's simple name, so renaming the class changes what
                // the listener receives; the value is always empty.
                switchChangedListener(item.javaClass.simpleName, item.id, isChecked, "")
            }
        }


    }

    inner class SwitchViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}

/**
 * The view is looked up on each access, and !! throws if the inflated layout has no itemSwitch.
 */
private val View.itemSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.itemSwitch)!!
