/*
 * Binds BannerTapeContent items into the square banner layout for a delegate-based RecyclerView
 * adapter. onBindViewHolder loads the image with Coil and shows the advertising-marking label only
 * when the item has a marking. Label taps go to eridClickListener, whole-banner taps go to
 * bannerClickListener, and the banner view is registered with GlobusBannerWatchdog. All binding
 * lives in the delegate: the holder's bindView does nothing and payloads are ignored.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiMainSquareBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class SquareBannerDelegate(
    val bannerClickListener: (BannerTapeContent) -> Unit,
    private val eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Accepts every BannerTapeContent, the same test UniversalBannerDelegate uses, so nothing in
     * the item itself chooses between the two layouts.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BannerTapeContent

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SquareBannerViewHolder(LiMainSquareBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because the adapter binds here only the positions this delegate claimed
        // in isForViewType.
        val item = items[position] as BannerTapeContent
        (holder as SquareBannerViewHolder).binding.apply {

            val imgUrl = item.image
            //MARK: - coil
            squareBannerImage.load(imgUrl) {
                // The same drawable covers loading, a failed load and a null imgUrl.
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
                fallback(R.drawable.ic_product_placeholder)
            }
            // The listener below is set even when the label is gone. A gone view takes no taps, so
            // advertisingMarking!! only runs when a marking exists.
            eridView.visibleOrGone(item.advertisingMarking != null)
            eridView.setOnClickListener {
                eridClickListener.invoke(item.advertisingMarking!!)
            }

            // The id is the hash code as decimal text, so -42 becomes "-42".
            val uniqueUuidIdentifier = item.hashCode().toString()

            // Tracks mainSquareBanner, the view that takes the taps, not squareBannerImage. Numeric fields
            // are turned into strings for the watchdog.
            GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                view = mainSquareBanner,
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

            mainSquareBanner.setOnClickListener {
                bannerClickListener.invoke(item)
            }
        }
    }

    inner class SquareBannerViewHolder(override val binding: LiMainSquareBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) = Unit
    }
}
