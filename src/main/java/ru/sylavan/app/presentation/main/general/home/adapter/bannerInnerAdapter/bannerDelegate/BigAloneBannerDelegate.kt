/*
 * Renders a PersonalBannerContent item as a large banner with image, title and body text, and
 * marks the image for GlobusBannerWatchdog home-screen analytics. The delegates manager routes
 * items through isForViewType, inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder; the holder's own bindView does nothing.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.databinding.LiPersonalBigBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class BigAloneBannerDelegate(
    private val personalBannerClickListener: ((PersonalBannerContent) -> Unit),
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BigAloneBannerViewHolder(
            LiPersonalBigBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Matches by runtime type alone, so every PersonalBannerContent in the list is claimed here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PersonalBannerContent

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The casts rely on isForViewType having routed only this delegate's items and holders
        // here; payloads are ignored, so every bind redraws the whole row.
        with(holder as BigAloneBannerViewHolder) {
            val data = items[position] as PersonalBannerContent
            with(binding) {
                // Coil shows the placeholder while loading, on a failed load, and when data.image
                // is null.
                bannerImage.load(data.image) {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                    fallback(R.drawable.ic_product_placeholder)
                }
                // Setting the listener on each bind replaces the one from the row's previous item,
                // so a recycled holder reports its current data.
                bannerImage.setOnClickListener { personalBannerClickListener(data) }
                titleText.text = data.title
                bodyText.text = data.text
                // The tracking id is data.hashCode() as text; the block fields and
                // bannerTapePosition go in as they are, with only bannerIndex converted to a
                // string.
                GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                    view = bannerImage,
                    id = data.hashCode().toString(),
                    funcBlockId = data.blockId,
                    funcBlockType = data.blockType,
                    funcBlockPosition = data.blockIndex,
                    funcBlockName = data.heading,
                    bannerId = data.id,
                    bannerPosition = data.bannerIndex.toString(),
                    bannerType = data.type,
                    bannerTapePosition = data.bannerTapePosition
                )
            }
        }
    }

    inner class BigAloneBannerViewHolder(override val binding: LiPersonalBigBannerBinding) :
        CommonViewHolder(binding) {
        override fun bindView(model: Any) {
            // nothing
        }
    }
}
