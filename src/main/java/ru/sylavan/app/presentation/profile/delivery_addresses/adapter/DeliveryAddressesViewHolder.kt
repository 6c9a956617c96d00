/*
 * Fills one row inflated from li_address. The row shows the full address and an info line built by
 * getAddressInfo. Its edit and delete icons pass the bound address to the adapter's callbacks. The
 * row sits in a SwipeRevealLayout, and each bind closes it. The private View extensions at the end
 * look each view up by id on every access, and the !! makes them throw if the id is absent from
 * the inflated layout.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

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
        with(itemView) {
            // A recycled row is closed on every bind, before the texts and listeners are set.
            swipeLayout.close(true)
            tv_address.text = address.fullAddress
            tv_address_info.text = address.getAddressInfo()

            // Listeners are replaced on each bind, so a recycled row never reports the address it
            // showed before. A null callback makes the tap do nothing.
            iv_delete.setOnClickListener { onDeleteClick?.invoke(address) }
            iv_edit.setOnClickListener { onItemClick?.invoke(address) }
            // intercepts clicks on the content without acting on them
            contentContainer.setOnClickListener { }
        }
    }

}

// Views of li_address.xml, looked up by id (they stand for its synthetic accessors).
private val android.view.View.contentContainer: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.contentContainer)!!

/**
 * Every read of these properties runs findViewById again. A bind that touches a view twice
 * therefore searches the tree twice.
 */
private val android.view.View.iv_delete: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_delete)!!

private val android.view.View.iv_edit: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_edit)!!

private val android.view.View.swipeLayout: com.chauthai.swipereveallayout.SwipeRevealLayout
    get() = findViewById<com.chauthai.swipereveallayout.SwipeRevealLayout>(R.id.swipeLayout)!!

private val android.view.View.tv_address: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_address)!!

private val android.view.View.tv_address_info: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_address_info)!!
