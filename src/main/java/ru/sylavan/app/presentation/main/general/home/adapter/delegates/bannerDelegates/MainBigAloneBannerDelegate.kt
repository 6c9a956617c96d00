/*
 * Draws a home-page banner tape that shows only one banner, as one row type in a delegate-based
 * RecyclerView adapter. isForViewType claims BigAloneBannerTape items, and onCreateViewHolder
 * inflates the row layout. onBindViewHolder then fills that row from the tape and its first
 * content entry: the heading, the image, banner and advertising-marking clicks, and an analytics
 * registration of the image card. Any later entries in content are ignored.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiBigAloneBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

/**
 * clickListener receives the first content entry together with its tape, and onEridClick receives
 * that entry's advertising marking.
 */
class MainBigAloneBannerDelegate(
    val clickListener: (BannerTapeContent, MainPageContentModel.BannerTape) -> Unit,
    internal val onEridClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.BannerTape.BigAloneBannerTape
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BigAloneBannerViewHolder(
            LiBigAloneBannerBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val item = items[position] as MainPageContentModel.BannerTape.BigAloneBannerTape
        val currentHolder = holder as BigAloneBannerViewHolder
        with(currentHolder.binding) {
            with(item) {
                // Both branches set visibility because holders are reused, so a title shown for an
                // earlier tape must be hidden again here.
                if (heading.isEmpty()) {
                    title.visibleOrGone(false)
                } else {
                    title.text = heading
                    title.visibleOrGone(true)
                }
                // With empty content the image data is null, and the same placeholder drawable is
                // used for loading, failure and null data.
                bannerImage.load(item.content.firstOrNull()?.image) {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                    fallback(R.drawable.ic_product_placeholder)
                }
                val content = content.firstOrNull()
                with(bannerImageCard) {
                    // The listener is replaced on each bind, and with empty content a tap does
                    // nothing.
                    setOnClickListener { content?.let { clickListener(it, item) } }
                }
                // Inside this block, this is null when there is no content entry or the entry has
                // no marking; the marking view is then hidden and its tap does nothing.
                with(content?.advertisingMarking) {
                    eridViewBigAloneBanner.visibleOrGone(this != null)
                    eridViewBigAloneBanner.setOnClickListener { this?.let(onEridClick) }
                }
                // Nullable fields turn into text in two ways: toString gives "null" (a missing
                // bannerIndex becomes "null"), while orEmpty gives "". The id is the tape's
                // hashCode.
                GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                    view = bannerImageCard,
                    id = item.hashCode().toString(),
                    funcBlockId = item.content.firstOrNull()?.blockId.orEmpty(),
                    funcBlockType = item.content.firstOrNull()?.blockType.orEmpty(),
                    funcBlockPosition = item.content.firstOrNull()?.blockIndex.toString(),
                    funcBlockName = item.content.firstOrNull()?.heading.orEmpty(),
                    bannerId = item.content.firstOrNull()?.id.toString(),
                    bannerPosition = item.content.firstOrNull()?.bannerIndex.toString(),
                    bannerType = item.content.firstOrNull()?.type.orEmpty(),
                    bannerTapePosition = item.bannerTapePosition.toString()
                )
            }
        }
    }

    inner class BigAloneBannerViewHolder(
        override val binding: LiBigAloneBannerBinding,
    ) :
        CommonViewHolder(binding) {

        /**
         * Left empty because all binding happens in the delegate's onBindViewHolder.
         */
        override fun bindView(model: Any) {}

    }
}
