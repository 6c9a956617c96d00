/*
 * Inflates one tenant row and fills it from a TenantDomain: name, category, an optional schedule
 * and a logo loaded through coil. bind starts the logo request and stores its handle, and
 * onRecycled, called by TenantDelegate, cancels it, so a late result cannot land in a row reused
 * for another tenant.
 */
package ru.sylavan.app.presentation.stores.calrivex.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.Disposable

import kotlinx.android.extensions.LayoutContainer
import android.widget.ImageView
import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone

// The row's views, looked up by their ids in li_store_tenant_extended (the root is the row itself).
private val View.tenantRoot: View get() = this
/**
 * Each getter runs findViewById on every access, and the !! throws if the layout lacks the id.
 */
private val View.imageContainer: View get() = findViewById(R.id.imageContainer)!!
private val View.placeholderImage: ImageView get() = findViewById(R.id.placeholderImage)!!
private val View.tenantImage: ImageView get() = findViewById(R.id.tenantImage)!!
private val View.tenantName: TextView get() = findViewById(R.id.tenantName)!!
private val View.tenantCategory: TextView get() = findViewById(R.id.tenantCategory)!!
private val View.tenantSchedule: TextView get() = findViewById(R.id.tenantSchedule)!!
private val View.tenantStatus: View get() = findViewById(R.id.tenantStatus)!!

class TenantViewHolder(
    parent: ViewGroup,
    override val containerView: View = parent.inflate(R.layout.li_store_tenant_extended)
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    companion object {
        private const val defaultPosition = 0
    }

    private var disposable: Disposable? = null

    fun bind(item: TenantDomain, clickListener: ((TenantDomain) -> Unit)? = null) {
        // The listener captures this bind's item, so a reused row reports its current tenant; with
        // no callback a tap does nothing.
        containerView.setOnClickListener {
            clickListener?.invoke(item)
        }
        if (clickListener == null) {
            containerView.tenantRoot.setBackgroundResource(R.color.backgroundColor)
        }
        // Reset to the placeholder first so a reused row does not keep the previous tenant's logo
        // while the new one loads.
        containerView.tenantImage.visibleOrGone(false)
        containerView.placeholderImage.visibleOrGone(true)

        // The custom target replaces the image view target, so the image is only shown on success
        disposable = containerView.tenantImage.load(item.logoUrl ?: "") {
            // On failure the placeholder stays on a circle-colored container; on success the
            // container takes the plain background.
            target(
                onError = {
                    containerView.tenantImage.visibleOrGone(false)
                    containerView.placeholderImage.visibleOrGone(true)
                    containerView.imageContainer.setBackgroundResource(R.color.circleBackgroundColor)
                },
                onSuccess = { result ->
                    containerView.placeholderImage.visibleOrGone(false)
                    containerView.imageContainer.setBackgroundResource(R.color.backgroundColor)
                    containerView.tenantImage.apply {
                        visibleOrGone(true)
                        setImageDrawable(result)
                    }
                }
            )
        }

        containerView.apply {
            tenantName.text = item.name
            tenantCategory.text = item.businessType
            // A null schedule hides the line; otherwise its text is set and shown.
            tenantSchedule.visibleOrGone(item.schedule != null)
            item.schedule?.let {
                tenantSchedule.apply {
                    text = it
                    visibleOrGone(true)
                }
            }
            // The status view is hidden for every tenant.
            tenantStatus.visibleOrGone(false)
        }
    }

    fun onRecycled() {
        // Cleared after cancelling so a later recycle finds nothing left to cancel.
        disposable?.dispose()
        disposable = null
    }
}
