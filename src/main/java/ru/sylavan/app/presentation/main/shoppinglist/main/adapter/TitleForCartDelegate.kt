package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c


import ru.sylavan.app.R
import ru.sylavan.app.databinding.TitleForCartBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.CartDataEntity
import ru.sylavan.app.presentation.model.toOrderProducts

/**
 * Renders a CartDataEntity row with the bottom cart view in read-only form.
 */
class TitleForCartDelegate : c<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is CartDataEntity

    /**
     * inflate is given the parent so the row takes the list's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(parent.inflate(R.layout.title_for_cart))

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        val cartDataEntity = items[position] as CartDataEntity
        (holder as ViewHolder).bind(cartDataEntity)
    }

    inner class ViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        fun bind(cartDataEntity: CartDataEntity) {
            // The false flag and hidden buttons keep this row as a summary without cart actions.
            val bottomCart = TitleForCartBinding.bind(containerView).cartBottomView
            bottomCart.renderWith(cartDataEntity.toOrderProducts(), false)
            bottomCart.hideButtons()
            bottomCart.topDividerVisibility(true)
        }
    }
}
