/*
 * Holds one filter row. bind writes the filter's category into tv_title, colors it royal_orange
 * when selected and textColor otherwise, and wires a click that hands back the filter's link.
 * Instances come from create, which inflates li_message_filter without attaching it, so
 * RecyclerView attaches the row itself.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.MessagesFilter

class MessageFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val rootView: View = itemView

    fun getItemView(): View {
        return rootView
    }

    fun bind(filter: MessagesFilter, onClick: (String?) -> Unit) {
        rootView.findViewById<TextView>(R.id.tv_title)!!.text = filter.category

        // getColor with the context theme resolves the color against the current theme.
        rootView.findViewById<TextView>(R.id.tv_title)!!
            .setTextColor(
                rootView.resources.getColor(
                    if (filter.isClicked) R.color.royal_orange else R.color.textColor,
                    rootView.context.theme
                )
            )

        // Set again on each bind, so a recycled row reports the link of the filter it now shows.
        rootView.setOnClickListener {
            onClick(filter.link)
        }
    }

    companion object {
        fun create(parent: ViewGroup): MessageFilterViewHolder {
            return MessageFilterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.li_message_filter,
                    parent,
                    false
                )
            )
        }
    }
}
