package ru.sylavan.app.presentation.profile.delivery_addresses.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.li_address.view.*

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.getAddressInfo
import ru.sylavan.app.extension.android.view.inflate

class DeliveryAddressesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        fun create(parent: ViewGroup) =
            DeliveryAddressesViewHolder(
                parent.inflate(R.layout.li_address)
            )
    }

    fun bind(
        address: Address,
        onItemClick: ((Address) -> Unit)?,
        onDeleteClick: ((Address) -> Unit)?
    ) {
        // Listeners are set again on every bind because recycled views keep the lambdas of the
        // previous address.
        with(itemView) {
            // `e` is called with true on every bind, before the texts and listeners are set.
            swipeLayout.e(true)
            tv_address.text = address.fullAddress
            tv_address_info.text = address.getAddressInfo()

            // Both callbacks may be null, in which case the taps do nothing.
            iv_delete.setOnClickListener { onDeleteClick?.invoke(address) }
            iv_edit.setOnClickListener { onItemClick?.invoke(address) }
            // intercepts clicks on the content without acting on them
            contentContainer.setOnClickListener { }
        }
    }

}
