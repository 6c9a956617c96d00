/*
 * Renders a BannerTapeContent item as a brand banner: an image inside a card, an optional
 * advertising-marking button and a GlobusBannerWatchdog analytics mark. It follows the same route,
 * inflate and bind sequence as BigBannerDelegate, with all binding in onBindViewHolder and an
 * empty bindView in the holder; here the banner tap is caught by the card rather than the image.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiBrandBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BrandBannerDelegate(
    val bannerClickListener: (BannerTapeContent) -> Unit,
    val eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BrandBannerViewHolder(
            LiBrandBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Accepts the same type as BigBannerDelegate; where both are registered, the manager uses
     * whichever was added first.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BannerTapeContent

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>
    ) {
        // The casts assume the manager sent only this delegate's holders and BannerTapeContent
        // items; payloads are ignored, so each bind redraws the row.
        with(holder as BrandBannerViewHolder) {
            val data = items[position] as BannerTapeContent
            with(binding) {
                // The placeholder stands in while loading, after a failure and when the image
                // value is null.
                bannerImage.load(data.image) {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                    fallback(R.drawable.ic_product_placeholder)
                }
                // Gone when advertisingMarking is null; the click handler below still guards with
                // a safe call.
                eridViewLiBrandBanner.visibleOrGone(data.advertisingMarking != null)
                eridViewLiBrandBanner.setOnClickListener {
                    data.advertisingMarking?.let { eridClickListener(it) }
                }
                // Marks bannerImage, not the clickable card, using data.hashCode() as text for the
                // id.
                GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                    view = bannerImage,
                    id = data.hashCode().toString(),
                    funcBlockId = data.blockId,
                    funcBlockType = data.blockType,
                    funcBlockPosition = data.blockIndex.toString(),
                    funcBlockName = data.heading,
                    bannerId = data.id.toString(),
                    bannerPosition = data.bannerIndex.toString(),
                    bannerType = data.type,
                    bannerTapePosition = data.bannerTapePosition.toString()
                )
                // The listener is reset on every bind, so a recycled card always reports the item
                // now bound to it.
                bannerImageCard.setOnClickListener { bannerClickListener(data) }
            }
        }
    }

    inner class BrandBannerViewHolder(override val binding: LiBrandBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) {
            // nothing
        }
    }
}
