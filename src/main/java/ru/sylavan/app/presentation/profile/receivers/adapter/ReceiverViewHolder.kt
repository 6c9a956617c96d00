/*
 * Shows one receiver row. bind fills in the name and a "formatted phone, email" line and wires up
 * the taps. create builds the holder from li_receiver through the inflate extension. Views are
 * looked up again on every bind and the listeners are replaced each time, so a recycled row always
 * calls back with the receiver it last bound.
 */
package ru.sylavan.app.presentation.profile.receivers.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.java.util.getFormattedPhone

public class ReceiverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    public fun bind(
        receiver: Receiver,
        onClick: ((Receiver) -> Unit)?,
        onDeleteClick: ((Receiver) -> Unit)?,
    ) {
        itemView.findViewById<TextView>(R.id.tv_name)!!.text = receiver.name
        itemView.findViewById<TextView>(R.id.tv_info)!!.text = String.format(
            "%s, %s",
            receiver.phone.getFormattedPhone(),
            receiver.email,
        )
        // A tap on either icon or on the whole row calls back, and a null callback makes the tap
        // do nothing.
        itemView.findViewById<ImageView>(R.id.iv_delete)!!
            .setOnClickListener { onDeleteClick?.invoke(receiver) }
        itemView.findViewById<ImageView>(R.id.iv_edit)!!
            .setOnClickListener { onClick?.invoke(receiver) }
        itemView.setOnClickListener { onClick?.invoke(receiver) }
    }

    public companion object {

        public fun create(parent: ViewGroup): ReceiverViewHolder = ReceiverViewHolder(
            parent.inflate(R.layout.li_receiver)
        )
    }
}
