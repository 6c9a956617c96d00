/*
 * Reports a click on a common banner to the shared banner listener with the bound item and the
 * COMMON carousel type.
 */
package app.banner

import android.view.View
import click.BannerClickListener
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.presentation.base.list.bannercarousel.CommonBannerViewHolder

class CommonBannerClickListener(
    val clickListener: BannerClickListener,
    val item: Banner,
    val viewHolder: CommonBannerViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time and passed through the holder's positionMapper before
        // the listener sees it.
        clickListener.onBannerClick(
            item,
            viewHolder.positionMapper(viewHolder.bindingAdapterPosition),
            ModuleCarouselType.COMMON
        )
    }
}
