/*
 * Draws the add-card row. It claims any AddCardItem position and inflates its layout. On bind it
 * toggles the info block from the item's flag and sends the row's click to the item's listener.
 * The bottom divider is set once per holder when the holder is created, not on each bind.
 */
package ru.sylavan.app.presentation.mycards.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.mycards.model.AddCardItem
import ru.sylavan.app.presentation.widget.StandardItemView

class AddCardDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddCardViewHolder(parent.inflate(R.layout.li_add_card))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AddCardItem
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val item = items[position] as AddCardItem
        with(holder as AddCardViewHolder) {
            // The info block follows showInfo, which is true only when the list held no
            // non-virtual cards.
            containerView.findViewById<View>(R.id.addCardInfo).visibleOrGone(item.showInfo)
            // The listener is set again on every bind, so a recycled holder calls the listener of
            // the item it now shows.
            containerView.findViewById<StandardItemView>(R.id.addCardItem)!!
                    .setOnClickListener { item.clickListener() }
        }
    }

    inner class AddCardViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        init {
            // The divider is shown only in dark theme. The theme is read once, when the holder is
            // created.
            val viewBottomDivider = containerView.findViewById<View>(R.id.addCardBottomDivider)!!
            viewBottomDivider.visibility = if (AppDelegate.isDarkThemeEnabled(containerView.context)) View.VISIBLE
            else View.GONE
        }
    }
}
