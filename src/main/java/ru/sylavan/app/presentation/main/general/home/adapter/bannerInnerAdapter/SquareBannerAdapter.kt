/*
 * Adapter that hands its rows to SquareBannerDelegate along with the banner-tap and
 * advertising-marking listeners; the list starts empty, and the delegate decides which items it
 * can render.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.SquareBannerDelegate

class SquareBannerAdapter(
    bannerClickListener: (BannerTapeContent) -> Unit,
    eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(SquareBannerDelegate(bannerClickListener, eridClickListener))
    }
}
