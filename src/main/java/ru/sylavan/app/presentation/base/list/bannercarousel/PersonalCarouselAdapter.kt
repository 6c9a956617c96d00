/*
 * Follows the same flow as CommonCarouselAdapter, but with PersonalBannerViewHolder and the
 * text-banner layout. Positions are converted with getRealPosition before they index banners, and
 * holders receive the same conversion for click reports. replaceWith swaps the list and redraws
 * every row.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiTextBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.LoopingRecyclerAdapter

class PersonalCarouselAdapter(
    private val clickListener: (Banner, Int, ModuleCarouselType?) -> Unit
) : LoopingRecyclerAdapter() {

    override fun getItems(): List<Banner>? = banners

    var banners: List<Banner>? = null

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val realPosition = getRealPosition(position)
        // requireNotNull throws if no list has been set, so banners must be filled before any row
        // is bound.
        val banner = requireNotNull(banners)[realPosition]

        (holder as PersonalBannerViewHolder).bind(banner, clickListener)

        (holder.binding.rootCard.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams).apply {
            holder.binding.rootCard.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(this).apply {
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

        (holder as PersonalBannerViewHolder).onRecycled()
    }

    /**
     * notifyDataSetChanged redraws every row, since no difference between the old and new lists is
     * computed.
     */
    fun replaceWith(banners: List<Banner>) {
        this.banners = banners
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PersonalBannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiTextBannerBinding.inflate(inflater, parent, false)

        return PersonalBannerViewHolder (
            binding,
            0
        ) { position -> getRealPosition(position) }
    }
}
