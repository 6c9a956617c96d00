/*
 * Renders an ActionWithTitleItem in the cart list as a row with a title and a tappable action
 * text. isForViewType claims the position, onCreateViewHolder inflates li_action_with_title, and
 * onBindViewHolder copies both strings and routes the action tap to the item's own callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import androidx.appcompat.widget.AppCompatTextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.ActionWithTitleItem

class ActionWithTitleDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionWithTitleViewHolder(parent.inflate(R.layout.li_action_with_title))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ActionWithTitleItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as ActionWithTitleItem

        with(holder as ActionWithTitleViewHolder) {
            title.text = item.title
            actionTitle.text = item.actionTitle
            // The listener is set again on every bind, so a recycled holder calls the callback of
            // the item it shows now, not the one it showed before.
            actionTitle.setOnClickListener { item.actionClickListener() }
        }
    }

    /**
     * Its views come from the extension properties below, which search containerView on every
     * access and throw if an id is missing from the layout.
     */
    inner class ActionWithTitleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}

// The views of li_action_with_title, looked up by id
private val ActionWithTitleDelegate.ActionWithTitleViewHolder.title get() = containerView.findViewById<AppCompatTextView>(R.id.title)!!
private val ActionWithTitleDelegate.ActionWithTitleViewHolder.actionTitle get() = containerView.findViewById<AppCompatTextView>(R.id.actionTitle)!!
