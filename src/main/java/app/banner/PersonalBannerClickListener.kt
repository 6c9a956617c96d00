/*
 * Reports a click on a personal banner to the shared banner listener with the bound item and the
 * PERSONAL carousel type.
 */
package app.banner

import android.view.View
import click.BannerClickListener
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.bannercarousel.PersonalBannerViewHolder

class PersonalBannerClickListener(
    val clickListener: BannerClickListener,
    val item: Banner,
    val viewHolder: PersonalBannerViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val companion = PersonalBannerViewHolder.Companion
        // The adapter position is read when the click happens, not when the listener is built, and
        // is passed through the holder's positionMapper.
        clickListener.onBannerClick(
            item,
            viewHolder.positionMapper(viewHolder.bindingAdapterPosition),
            ModuleCarouselType.PERSONAL
        )
    }
}
