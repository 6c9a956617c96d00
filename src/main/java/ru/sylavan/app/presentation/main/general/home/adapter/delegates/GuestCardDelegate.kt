/*
 * Shows a guest card for GuestCardItem rows and wires the card's login button to clickListener.
 * All work is done in onBindViewHolder, so the holder's bindView is left empty.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiCardGuestBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.main.general.home.model.GuestCardItem

class GuestCardDelegate(val clickListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            LiCardGuestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GuestCardViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is GuestCardItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // This cast cannot fail because onCreateViewHolder creates only GuestCardViewHolder for
        // this delegate.
        holder as GuestCardViewHolder
        val item = items[position] as GuestCardItem
        // The listener is reassigned on every bind, so recycled holders keep calling the current
        // clickListener.
        holder.binding.loginButton.setOnClickListener { clickListener() }
    }

    inner class GuestCardViewHolder(override val binding: LiCardGuestBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) {
        }
    }
}
