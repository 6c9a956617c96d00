/*
 * View holder that fills a pickup point row with name, address and schedule and shows the point
 * image only when its URL is not blank. The image is loaded into pointImage with Coil, and tapping
 * it calls PickupPointClickListener with this holder and the item. The holder also keeps the open
 * callback passed in by the delegate.
 */
package ru.sylavan.app.presentation.widget.staticpages

import android.view.View

import app.staticpages.clicks.PickupPointClickListener

import coil.Coil

import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiPickupPointBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

import coil.request.ImageRequest

class PickupPointView(
    override val binding: LiPickupPointBinding,
    val openViewBlock: (String) -> Unit,
): CommonViewHolder(binding) {
    val containerView: View
        get() = binding.root

    override fun bindView(item: Any) {
        // Items of any other type are skipped, leaving the previous row contents in place.
        if (item is PickupPointVO) {
            with(binding) {
                pointTitle.text = item.name
                pointAddressTitle.text = item.address
                pointScheduleTitle.text = item.schedule

                with(pointImage) {
                    // clipToOutline makes the image follow the view outline, such as rounded
                    // background corners.
                    clipToOutline = true
                    // A null, empty or whitespace-only URL hides the image; GONE also removes its
                    // layout space.
                    if (item.url.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // Tapping the image is wired only in this branch, when an image is shown.
                        setOnClickListener(PickupPointClickListener(this@PickupPointView, item))
                        val imageLoader = Coil.imageLoader(context)
                        val requestBuilder = ImageRequest.Builder(context)
                        requestBuilder.data(item.url)
                        requestBuilder.target(this)
                        // The placeholder shows while loading; no error drawable is set for this
                        // request.
                        requestBuilder.placeholder(R.drawable.bg_tenant_image_placeholder)
                        imageLoader.enqueue(requestBuilder.build())
                    }
                }
            }
        }
    }
}
