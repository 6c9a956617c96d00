/*
 * Binds TenantDomain entries of a mixed list to store tenant cards, sizing each card's image area
 * from the screen width and loading the logo asynchronously with Coil. onCreateViewHolder inflates
 * the card layout. onBindViewHolder resets the image to the placeholder, fills in name and
 * business type, and starts a request whose result is handled by TenantImageTarget. The request's
 * Disposable is kept on the ViewHolder so that onViewRecycled can cancel a load still in flight
 * before the holder is reused.
 */
package ru.sylavan.app.presentation.stores.store.adapter.tenants.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone

class TenantDelegate(private val clickListener: (TenantDomain) -> Unit) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.li_store_tenant
            )
        )
    }

    /**
     * Cancelling here stops a late result for the old tenant from reaching a holder that is about
     * to show a different one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as ViewHolder
        holder.disposable?.dispose()
        holder.disposable = null
    }

    /**
     * Claims only TenantDomain positions; any other type in the list needs another delegate.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is TenantDomain
    }

    /**
     * Set shops list item
     */
    override fun onBindViewHolder(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val tenant = items[i] as TenantDomain
        val tenantHolder = holder as ViewHolder

        val screenWidth = holder.containerView.context.getScreenSize().x
        val margin = holder.containerView.resources.getDimensionPixelSize(R.dimen.margin_medium)
        val nextCardWidth = holder.containerView.resources.getDimensionPixelSize(R.dimen.tenant_next_card_visible_width)
        // Two cards with margins around them, plus a visible part of the next card
        val width = (screenWidth - margin - nextCardWidth - margin * 2) / 2
        // With integer pixels, e.g. screen 1080, margin 16 and next-card width 40: (1080 - 16 - 40
        // - 32) / 2 = 496, and with ratio 1 the height is also 496.
        val height = (width / TENANT_CARD_OBJECT_RATIO).toInt()
        // Copying the existing LinearLayout params keeps margins and gravity and changes only the
        // size; the cast requires tenantImageRoot's parent to be a LinearLayout.
        tenantHolder.containerView.findViewById<FrameLayout>(R.id.tenantImageRoot)!!
            .layoutParams = LinearLayout.LayoutParams(
            tenantHolder.containerView.findViewById<FrameLayout>(
                R.id.tenantImageRoot
            )!!.layoutParams as LinearLayout.LayoutParams
        ).apply {
            this.width = width
            this.height = height
        }

        holder.containerView.setOnClickListener { clickListener(tenant) }

        // A recycled holder may still show the previous tenant's logo, so the placeholder is
        // restored before the new load.
        holder.containerView.findViewById<View>(R.id.tenantImage).visibleOrGone(false)
        holder.containerView.findViewById<View>(R.id.placeholderImage).visibleOrGone(true)

        val tenantImageTarget = TenantImageTarget(
            holder = tenantHolder
        )

        val tenantImageView = holder.containerView.findViewById<ImageView>(R.id.tenantImage)

        val url = tenant.logoUrl ?: ""
        val request = ImageRequest.Builder(tenantImageView!!.context)
            .data(url)
            .target(tenantImageView)
            .target(tenantImageTarget)
            .build()

        // Stored so that onViewRecycled can dispose of the request.
        tenantHolder.disposable =
            tenantImageView!!.context.imageLoader.enqueue(request)

        holder.containerView.apply {
            findViewById<AppCompatTextView>(R.id.tenantName)!!.text =
                tenant.name

            findViewById<AppCompatTextView>(R.id.tenantCategory)!!.text =
                tenant.businessType
        }
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Null when no load has been started or after recycling has disposed of it.
         */
        var disposable : Disposable? = null
    }
    companion object {
        private const val TENANT_CARD_OBJECT_RATIO = 1f
    }
}
