/*
 * Shows a SmartBanner item as one tappable image. The delegate takes SmartBanner positions, and
 * onBindViewHolder does all the work. It loads the first content entry's image with Coil, sets a
 * click that forwards that entry's link with the block type and id, and passes the banner's
 * identifiers and positions to markViewWithBannerAtHomeScreen for the smartBanner view. The view
 * holder only carries the binding, and its bindView does nothing.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiSmartBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.markViewWithBannerAtHomeScreen
import ru.sylavan.app.domain.model.main_page.MainPageContentModel.SmartBanner
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

/**
 * The listener receives a link, a block type, a block id and an index map, and this delegate
 * always passes null for the index.
 */
class SmartBannerDelegates(
    private val bannerClickListener: (
        link: String?,
        blockType: String?,
        blockId: String,
        index: Map<String, String?>?
    ) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SmartBanner

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiSmartBannerBinding.inflate(inflater, parent, false)
        return SmartBannerViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as SmartBanner
        holder as SmartBannerViewHolder
        with(holder.binding) {
            // Only the first content entry is used; an empty list loads no image and makes the
            // click do nothing.
            backgroundImage.load(
               item.content.firstOrNull()?.image
            ) {
                // The same placeholder drawable is shown while loading, on a load error and when
                // the image value is null.
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
                fallback(R.drawable.ic_product_placeholder)
            }
            smartBanner.setOnClickListener {
                item.content.firstOrNull()?.let { bannerClickListener.invoke(it.link, item.blockType, item.blockId, null) }
            }
            // The id is the item's hashCode as a string, and the block and banner indexes are
            // turned into strings before they are passed.
            markViewWithBannerAtHomeScreen(
                view = smartBanner,
                id = item.hashCode().toString(),
                funcBlockId = item.blockId,
                funcBlockPosition = item.blockIndex.toString(),
                funcBlockType = item.blockType,
                funcBlockName = item.heading,
                bannerId = item.id,
                bannerPosition = item.bannerIndex.toString(),
                bannerType = item.type,
                bannerTapePosition = item.bannerTapePosition
            )
        }
    }

    /**
     * The empty bindView means this holder is only filled by the delegate's onBindViewHolder.
     */
    inner class SmartBannerViewHolder(override val binding: LiSmartBannerBinding) : CommonViewHolder(binding) {

        override fun bindView(model: Any) {}
    }
}
