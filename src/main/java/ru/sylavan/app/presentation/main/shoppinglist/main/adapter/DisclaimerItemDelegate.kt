/*
 * Renders an InfoBlockItem's message through the disclaimer view in li_disclaimer.
 * onBindViewHolder casts the holder and calls bind, which creates a view binding over
 * containerView on each call.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiDisclaimerBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.custom.view.DisclaimerItems
import ru.sylavan.app.presentation.model.InfoBlockItem

class DisclaimerItemDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
          parent.inflate(R.layout.li_disclaimer)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is InfoBlockItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val item = items[position] as InfoBlockItem

        with(holder as ViewHolder) {
            bind(item.infoMessage)
        }
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(info: String) {
            // The WARNING variant is passed on every bind, so every item of this type renders with
            // that same variant.
            LiDisclaimerBinding.bind(containerView).disclaimerView.renderViewOrHide(info, DisclaimerItems.WARNING)
        }
    }
}
