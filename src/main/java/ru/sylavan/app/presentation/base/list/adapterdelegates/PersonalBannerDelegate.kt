/*
 * Displays BannerItem entries of type PERSONAL with the text banner layout LiTextBannerBinding.
 * onCreateViewHolder reads margin_medium in pixels and passes it, with PersonalBannerIntMapper, to
 * PersonalBannerViewHolder. Binding passes the item's banner and clickListener to that holder.
 * onViewRecycled calls the holder's onRecycled. COMMON banners go to CommonBannerDelegate instead.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiTextBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.bannercarousel.PersonalBannerViewHolder
import ru.sylavan.app.presentation.model.BannerItem

class PersonalBannerDelegate(
    private val clickListener: (Banner, Int, ModuleCarouselType?) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The margin is read from the parent's resources each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        parent.resources.getDimensionPixelSize(R.dimen.margin_medium)
            .let { PersonalBannerViewHolder(LiTextBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), it, PersonalBannerIntMapper) }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as PersonalBannerViewHolder).onRecycled()
    }

    /**
     * A BannerItem matches only when its type is PERSONAL.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position].let {
            it is BannerItem && it.type == BannerItem.Type.PERSONAL
        }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        // The cast depends on isForViewType having matched this position.
        val item = items[position] as BannerItem
        (holder as PersonalBannerViewHolder).bind(item.banner, clickListener)
    }
}
