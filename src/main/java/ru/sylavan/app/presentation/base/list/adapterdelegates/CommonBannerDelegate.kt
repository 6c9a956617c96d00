/*
 * Displays BannerItem entries of type COMMON as image banners. onCreateViewHolder reads
 * margin_medium in pixels and passes it, with CommonBannerIntMapper, to CommonBannerViewHolder.
 * Binding passes the item's banner and the three-argument clickListener to that holder.
 * onViewRecycled calls the holder's onRecycled. BannerItems of type PERSONAL are left to
 * PersonalBannerDelegate.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.bannercarousel.CommonBannerViewHolder
import ru.sylavan.app.presentation.model.BannerItem

class CommonBannerDelegate(
    private val clickListener: (Banner, Int, ModuleCarouselType?) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The margin comes from the parent's resources, so it matches the current configuration when
     * each holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        parent.resources.getDimensionPixelSize(R.dimen.margin_medium)
            .let { CommonBannerViewHolder(LiImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), it, CommonBannerIntMapper) }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as CommonBannerViewHolder).onRecycled()
    }

    /**
     * Both checks are needed: a BannerItem of another type must not be claimed here.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position].let {
            it is BannerItem && it.type == BannerItem.Type.COMMON
        }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast depends on isForViewType having matched this position.
        val item = items[position] as BannerItem
        (holder as CommonBannerViewHolder).bind(item.banner, clickListener)
    }
}
