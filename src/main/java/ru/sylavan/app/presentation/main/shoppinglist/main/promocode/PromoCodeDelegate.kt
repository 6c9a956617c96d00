/*
 * Draws each promo code as a row with a checkbox and a title. A checkbox tap passes that row's
 * promo to onCheckedChangeListener, and a tap elsewhere on the row calls onClickListener with no
 * arguments.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.promocode

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.widget.CheckBox
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.extension.android.view.inflate
import androidx.appcompat.widget.AppCompatTextView

class PromoCodeDelegate(
    val onCheckedChangeListener: (promo: PromoCodeEntity) -> Unit,
    val onClickListener: () -> Unit
) : AdapterDelegate<List<PromoCodeEntity>>() {

    /**
     * Returns true for every position, so this delegate takes each item of any list it is given.
     */
    override fun isForViewType(items: List<PromoCodeEntity>, position: Int) = true

    override fun onCreateViewHolder(parent: ViewGroup) =
        PromoCodeViewHolder(parent.inflate(R.layout.row_promocode))

    override fun onBindViewHolder(
        items: List<PromoCodeEntity>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val vh = holder as PromoCodeViewHolder

        val promo = items[position]

        // A click listener fires only on user taps, not when isChecked is set below during
        // binding, and it passes the promo captured for this position.
        vh.containerView.checkbox.setOnClickListener {
            onCheckedChangeListener(promo)
        }
        vh.containerView.setOnClickListener { onClickListener() }
        // The checkbox toggles itself when tapped, so each bind, including a recycled row, shows
        // isApplied again.
        vh.containerView.checkbox.isChecked = promo.isApplied
        vh.containerView.textView_title.text = promo.name
    }

    inner class PromoCodeViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)
}

// The views of row_promocode, looked up by id
private val View.checkbox get() = this.findViewById<CheckBox>(R.id.checkbox)!!
/**
 * Each read of these accessors runs findViewById again, and !! throws if the row lacks the id.
 */
private val View.textView_title get() = this.findViewById<AppCompatTextView>(R.id.textView_title)!!
