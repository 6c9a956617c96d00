/*
 * Shows the empty-cart layout and calls onShowCatalogClicked when its catalog button is tapped.
 * Nothing is read from the item, so binding does no work. The click is wired once, when the holder
 * is created.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import androidx.appcompat.widget.AppCompatButton
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.shopping_list.EmptyCartItem
import ru.sylavan.app.extension.android.view.inflate

class EmptyCartDelegate(
    val onShowCatalogClicked: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyCartViewHolder(parent.inflate(R.layout.empty_cart_layout))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyCartItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // no-op
    }

    inner class EmptyCartViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * This is an inner class so it can reach the delegate's callback. One listener per holder
         * is enough because the action never depends on the bound item.
         */
        init {
            containerView.button_goToCatalog.setOnClickListener { onShowCatalogClicked() }
        }
    }

}

// The views of empty_cart_layout, looked up by id
private val View.button_goToCatalog get() = this.findViewById<AppCompatButton>(R.id.button_goToCatalog)!!
