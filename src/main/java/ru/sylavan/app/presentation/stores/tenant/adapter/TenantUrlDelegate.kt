/*
 * Draws a TenantUrlItem as a `w_standard_item` row with a link icon, a chevron and a fixed "go to
 * website" title. Tapping the row hands the URL string to the click callback.
 */
package ru.sylavan.app.presentation.stores.tenant.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.stores.model.TenantUrlItem

class TenantUrlDelegate(private val clickListener: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  = TenantUrlViewHolder(parent.inflate(R.layout.w_standard_item, false))

    override fun isForViewType(items: List<Any>, position: Int) = items[position].run { this is TenantUrlItem }

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as TenantUrlItem
        with(viewHolder as TenantUrlViewHolder) {
            containerView.apply {
                // The raw `tenantUrl` is passed on unchanged. TenantController only adds this item
                // when the URL is not blank.
                setOnClickListener { clickListener(item.tenantUrl) }
                // The title is always the fixed resource text, and the URL itself is never shown.
                findViewById<AppCompatTextView>(R.id.itemTitle)!!.setText(R.string.go_to_website)
                findViewById<AppCompatImageView>(R.id.itemStartIcon)!!.setImageResource(R.drawable.ic_link)
                findViewById<AppCompatImageView>(R.id.itemEndIcon)!!.setImageResource(R.drawable.ic_chevron_right)
            }
        }
    }

    /**
     * Holds the root view only. Child views are found on each bind.
     */
    inner class TenantUrlViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
