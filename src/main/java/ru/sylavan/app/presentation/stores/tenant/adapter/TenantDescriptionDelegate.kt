/*
 * Draws a TenantDescriptionItem in the single text view of `li_simple_text`, as HTML with links.
 * It removes that text's spans when the holder is recycled, so a reused view does not keep links
 * or styling from an earlier description.
 */
package ru.sylavan.app.presentation.stores.tenant.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.widget.clearSpans
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.presentation.stores.model.TenantDescriptionItem

class TenantDescriptionDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TenantDescriptionViewHolder(parent.inflate(R.layout.li_simple_text, false))

    /**
     * Clearing spans on recycle keeps old link spans from coming back on a holder the next bind
     * reuses.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val textView = (holder as TenantDescriptionViewHolder).containerView.findViewById<TextView>(R.id.textValue)
        textView!!.clearSpans()
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position].run { this is TenantDescriptionItem }

    /**
     * Payloads are ignored and the text is always set in full. This matches the adapter's
     * `getChangePayload`, which always asks for an in-place rebind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as TenantDescriptionItem
        with(viewHolder as TenantDescriptionViewHolder) {
            containerView.apply {
                with(findViewById<TextView>(R.id.textValue)!!) {
                    setHtmlWithUrlsText(item.description)
                }
            }
        }
    }

    /**
     * Keeps only the root view. `textValue` is looked up again on every bind and recycle.
     */
    inner class TenantDescriptionViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
