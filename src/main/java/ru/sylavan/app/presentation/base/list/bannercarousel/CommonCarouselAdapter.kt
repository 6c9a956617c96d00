/*
 * Feeds a list of banners to CommonBannerViewHolder cards through LoopingRecyclerAdapter and
 * exposes that list through getItems. Each bound position is converted with getRealPosition before
 * it indexes banners, and holders receive the same conversion for their click reports. replaceWith
 * swaps the whole list and redraws every row.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.LoopingRecyclerAdapter

class CommonCarouselAdapter(
    private val clickListener: (Banner, Int, ModuleCarouselType?) -> Unit
) : LoopingRecyclerAdapter() {

    override fun getItems(): List<Banner>? = banners

    var banners: List<Banner>? = null

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val realPosition = getRealPosition(position)
        // requireNotNull throws when banners has not been set yet.
        val banner = requireNotNull(banners)[realPosition]

        (holder as CommonBannerViewHolder).bind(banner, clickListener)

        (holder.binding.card.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams).apply {
            holder.binding.card.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(this).apply {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    holder.binding.root.resources.getDimensionPixelSize(R.dimen.margin_large)
                )
            }
        }
    }

    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        (holder as CommonBannerViewHolder).onRecycled()
    }

    fun replaceWith(banners: List<Banner>) {
        this.banners = banners
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonBannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiImageBannerBinding.inflate(inflater, parent, false)

        // The lambda lets a holder convert its binding position with this adapter's
        // getRealPosition at click time.
        return CommonBannerViewHolder(binding, 0) { position ->
            getRealPosition(position)
        }
    }
}
