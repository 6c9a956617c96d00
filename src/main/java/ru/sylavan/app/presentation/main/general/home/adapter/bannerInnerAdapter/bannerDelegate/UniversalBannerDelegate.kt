/*
 * Binds BannerTapeContent items into the universal banner layout, following the same flow as the
 * square delegate with a different binding. onBindViewHolder loads the image through Coil and
 * toggles the advertising-marking label along with its tap handler. It routes banner taps to
 * bannerClickListener and registers universalBannerImage with GlobusBannerWatchdog. The view
 * holder only carries the binding and its bindView is empty, so payloads have no effect and every
 * bind redraws all fields.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiMainUniversalBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class UniversalBannerDelegate(
    val bannerClickListener: (BannerTapeContent) -> Unit,
    private val eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims any BannerTapeContent, exactly like SquareBannerDelegate, so the item type alone does
     * not decide which layout is used.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BannerTapeContent

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        UniversalBannerViewHolder(LiMainUniversalBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast and the holder cast below depend on the adapter pairing this delegate with its
        // own isForViewType result and its own onCreateViewHolder.
        val item = items[position] as BannerTapeContent
        (holder as UniversalBannerViewHolder).binding.apply {

            val imgUrl = item.image

            // The placeholder covers loading, error covers a failed request and fallback covers a
            // null imgUrl; all three use the same drawable.
            this.universalBannerImage.load(imgUrl) {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
                fallback(R.drawable.ic_product_placeholder)
            }

            // No marking hides the label, so advertisingMarking!! is only reached from a visible
            // label.
            eridView.visibleOrGone(item.advertisingMarking != null)
            eridView.setOnClickListener {
                eridClickListener.invoke(
                    item.advertisingMarking!!
                )
            }

            // Taps go to mainUniversalBanner, while the watchdog tracks universalBannerImage.
            mainUniversalBanner.setOnClickListener {
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // now shows.
                bannerClickListener.invoke(
                    item
                )
            }

            // The id is the item's hash code as text, so 98765 becomes "98765", and equal hash
            // codes give equal ids.
            val uniqueUuidIdentifier = item.hashCode().toString()

            // Reports the item's block and banner data for universalBannerImage. Numeric fields become
            // strings.
            GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                view = this.universalBannerImage,
                id = uniqueUuidIdentifier,
                funcBlockId = item.blockId,
                funcBlockType = item.blockType,
                funcBlockPosition = item.blockIndex.toString(),
                funcBlockName = item.heading,
                bannerId = item.id.toString(),
                bannerPosition = item.bannerIndex.toString(),
                bannerType = item.type,
                bannerTapePosition = item.bannerTapePosition.toString()
            )
        }
    }

    inner class UniversalBannerViewHolder(override val binding: LiMainUniversalBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) = Unit
    }
}
