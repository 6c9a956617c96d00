/*
 * Renders a PersonalBannerContent item into the big-banner layout inside a delegate-based
 * RecyclerView adapter. isForViewType picks the items, onCreateViewHolder inflates
 * LiBigBannerBinding, and onBindViewHolder fills the image, title and text. It also sends image
 * taps to the constructor listener and registers the image with GlobusBannerWatchdog. The holder's
 * bindView is empty and payloads are ignored, so every bind redraws all fields.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.databinding.LiBigBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class PersonalBannerContentDelegate(
    private val personalBannerClickListener: (PersonalBannerContent) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is PersonalBannerContent

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PersonalBannerViewHolder(LiBigBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on the adapter binding here only positions for which isForViewType
        // returned true, and only holders made by this delegate's onCreateViewHolder.
        val item = items[position] as PersonalBannerContent
        (holder as PersonalBannerViewHolder).binding.apply {


            val imgUrl = item.image
            // Coil shows the same drawable while loading, after a failed load, and when imgUrl is
            // null.
            this.bannerImage.load(imgUrl) {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
                fallback(R.drawable.ic_product_placeholder)
            }
            // The listener is set on every bind, so a recycled holder reports the item it now
            // shows, not the one it showed before.
            this.bannerImage.setOnClickListener {
                personalBannerClickListener(item)
            }
            title.text = item.title
            text.text = item.text
            // A personal banner carries no advertising marking, so the layout's label stays hidden.
            eridViewLiBigBanner.visibleOrGone(false)

            // The watchdog id is the item's hash code as decimal text, so 12345 becomes "12345",
            // and items with equal hash codes share an id.
            val uniqueUuidIdentifier = item.hashCode().toString()
            GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                view = this.bannerImage,
                id = uniqueUuidIdentifier,
                funcBlockId = item.blockId,
                funcBlockType = item.blockType,
                funcBlockPosition = item.blockIndex,
                funcBlockName = item.heading,
                bannerId = item.id,
                bannerPosition = item.bannerIndex.toString(),
                bannerType = item.type,
                bannerTapePosition = item.bannerTapePosition
            )
        }
    }

    inner class PersonalBannerViewHolder(override val binding: LiBigBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) = Unit
    }
}
