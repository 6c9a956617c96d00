/*
 * Dispatches a view click to one of three handlers chosen by the integer type, casting the untyped
 * target and payload to the types that branch expects. Type 0 reports a square banner click at the
 * holder's adapter position. Type 1 passes the networks data's YouTube entry to the social handler
 * with the key "youtube". Any other value hands personal banner content to its delegate's
 * listener.
 */
package app.banner

import android.view.View
import click.SocialClickHandler
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.presentation.base.list.bannercarousel.SquareBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.PersonalBannerContentDelegate
import ru.sylavan.app.presentation.widget.more.MoreSocialView

/**
 * Click listener shared by several views; [type] selects which action runs.
 */
class BannerContentClickListener(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // If target or payload does not match this branch's types, the cast throws
            // ClassCastException.
            0 -> {
                val adapter = target as SquareBannerDelegate
                val viewHolder = payload as SquareBannerDelegate.SquareBannerViewHolder
                // When the view holder has no bound item, the Elvis return leaves onClick and
                // calls no listener.
                adapter.bannerClickListener.onBannerClick(
                    viewHolder.item ?: return, viewHolder.bindingAdapterPosition,
                    ModuleCarouselType.SQUARE
                )
            }
            1 -> {
                val clickListener = target as SocialClickHandler
                val item = payload as MoreDataNetworks
                val companion2 = MoreSocialView.Companion
                clickListener.invoke(item.youtube, "youtube")
            }
            else -> {
                // Every type other than 0 and 1 lands here.
                val adapter = target as PersonalBannerContentDelegate
                val personalBannerContent = payload as PersonalBannerContent
                adapter.clickListener(personalBannerContent)
            }
        }
    }
}
