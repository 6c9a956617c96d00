/*
 * Renders a BannerTapeContent item as a big banner image with an optional advertising-marking
 * button, and marks the image for GlobusBannerWatchdog analytics. The delegates manager routes
 * items with isForViewType, inflates LiBigBannerBinding in onCreateViewHolder and fills the row in
 * onBindViewHolder; the holder's bindView stays empty.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiBigBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BigBannerDelegate(
    private val bannerClickListener: ((BannerTapeContent) -> Unit),
    val eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BigBannerViewHolder(
            LiBigBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Claims every BannerTapeContent; in BigBannerAdapter it is registered before
     * BrandBannerDelegate, which accepts the same type.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BannerTapeContent

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>
    ) {
        // Payloads are ignored, so even a partial update rebinds the whole row.
        with(holder as BigBannerViewHolder) {
            val data = items[position] as BannerTapeContent
            with(binding) {
                // The placeholder covers loading, failed loads and a null image value.
                bannerImage.load(data.image) {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                    fallback(R.drawable.ic_product_placeholder)
                }
                // Reassigned on every bind, so a recycled holder always reports the item now bound
                // to it.
                bannerImage.setOnClickListener { bannerClickListener(data) }
                // The marking button is shown only when the item carries advertisingMarking;
                // otherwise it is gone and takes no space.
                eridViewLiBigBanner.visibleOrGone(data.advertisingMarking != null)
                eridViewLiBigBanner.setOnClickListener {
                    // The safe call keeps a tap from invoking the listener when advertisingMarking
                    // is null.
                    data.advertisingMarking?.let { eridClickListener(it) }
                }
                // The id comes from data.hashCode(), so items with equal hash codes share a
                // tracking id; blockIndex, id, bannerIndex and bannerTapePosition go through
                // toString first.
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
            }
        }
    }

    inner class BigBannerViewHolder(override val binding: LiBigBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) {
            // nothing
        }
    }
}
