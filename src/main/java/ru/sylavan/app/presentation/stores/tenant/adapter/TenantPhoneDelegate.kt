/*
 * Draws a TenantPhoneDomain as a `w_standard_item` row with a phone icon, a chevron and a title
 * built from the main number and the extension. Tapping the row passes the whole item to the click
 * callback.
 */
package ru.sylavan.app.presentation.stores.tenant.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.java.util.getFormattedPhone

class TenantPhoneDelegate(private val clickListener: (TenantPhoneDomain) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TenantPhoneViewHolder(parent.inflate(R.layout.w_standard_item, false))

    override fun isForViewType(items: List<Any>, position: Int) = items[position].run { this is TenantPhoneDomain }

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as TenantPhoneDomain
        with(viewHolder as TenantPhoneViewHolder) {
            containerView.apply {
                // The callback gets the raw item with both numbers, not the formatted title text.
                setOnClickListener { clickListener(item) }
                findViewById<AppCompatImageView>(R.id.itemStartIcon)!!.setImageResource(R.drawable.ic_tenant_phone)
                // The first character is replaced by "7", e.g. "89001234567" becomes "79001234567"
                // before formatting. A null or empty number gives an empty phone.
                val tenantPhone = item.contactPhoneNumber?.toString().orEmpty()
                // The empty check comes first because `substring(1)` on an empty string would
                // throw.
                val formattedTenantPhone = if (tenantPhone.isEmpty()) "" else with("7" + StringBuilder(tenantPhone).substring(1)) {
                    this.getFormattedPhone()
                }
                // The extension is wrapped in the `ext_number_pattern` string; null means there is
                // no extension.
                val tenantExtNumber = with(item.extensionNumber) { if (!isNullOrEmpty()) context.getString(R.string.ext_number_pattern, this) else null }
                // With an extension the title reads "<formatted phone>, <extension text>";
                // otherwise only the formatted phone, or only the extension text when there is no phone.
                val phoneNumber = if (tenantExtNumber != null && formattedTenantPhone.isNotEmpty())
                    with(StringBuilder(formattedTenantPhone)) {
                        append(", ").append(tenantExtNumber)
                        this.toString()
                    }
                else formattedTenantPhone.ifEmpty { tenantExtNumber.orEmpty() }
                findViewById<AppCompatTextView>(R.id.itemTitle)!!.text = phoneNumber
                findViewById<AppCompatImageView>(R.id.itemEndIcon)!!.setImageResource(R.drawable.ic_chevron_right)
            }
        }
    }

    /**
     * Holds the root view only. The icon and title views are found again on each bind.
     */
    inner class TenantPhoneViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
