/*
 * Dispatches a view click to one of four actions chosen by the integer type, casting the untyped
 * target and payload to what that branch expects; a mismatch throws ClassCastException. Type 0
 * passes a sort item's id to the sort delegate. Type 1 passes the Telegram entry to the social
 * handler with the key "telegram". Type 2 forwards a banner's advertising marking to the erid
 * listener. Any other type passes an online store module's url and name to its delegate.
 */
package app.listeners

import android.view.View
import click.SocialClickHandler
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.domain.model.OnlineStoreModule
import ru.sylavan.app.domain.model.more.MoreDataNetworks
import ru.sylavan.app.presentation.base.list.adapterdelegates.OnlineStoreModuleDelegate
import ru.sylavan.app.presentation.main.catalog.model.SortItem
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.SortDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.SquareBannerDelegate
import ru.sylavan.app.presentation.widget.more.MoreSocialView

/**
 * Click listener shared by several views; [type] selects which action runs.
 */
class MultiClickListener(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as SortDelegate
                val item = payload as SortItem
                adapter.onSortSelected(item.id)
            }
            1 -> {
                val clickListener = target as SocialClickHandler
                val item = payload as MoreDataNetworks
                val companion2 = MoreSocialView.Companion
                clickListener.invoke(item.telegram, "telegram")
            }
            2 -> {
                // In this branch the roles swap: target carries the banner data and payload
                // carries the delegate.
                val data = target as BannerTapeContent
                val adapter = payload as SquareBannerDelegate
                val eridMarking = data.advertisingMarking
                // If the banner has no advertising marking, the click does nothing.
                if (eridMarking != null) {
                    adapter.eridClickListener(eridMarking)
                }
            }
            else -> {
                // Every type other than 0, 1 and 2 reaches this branch, so an unknown type still
                // casts to the online store delegate.
                val adapter = target as OnlineStoreModuleDelegate
                val onlineStoreModular = payload as OnlineStoreModule
                adapter.clickListener(onlineStoreModular.url, onlineStoreModular.name)
            }
        }
    }
}
