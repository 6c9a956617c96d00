/*
 * Adapter for BannerTapeContent items that registers two delegates sharing one banner-tap listener
 * and one advertising-marking listener, starting with an empty item list for callers to replace.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BigBannerDelegate
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BrandBannerDelegate

class BigBannerAdapter(
    bannerClickListener: (BannerTapeContent) -> Unit,
    eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        items = mutableListOf()
        // Both delegates accept BannerTapeContent, and the delegates manager uses the first
        // registered delegate that matches, so this order decides which layout a row gets.
        delegatesManager.addDelegate(BigBannerDelegate(bannerClickListener, eridClickListener))
        delegatesManager.addDelegate(BrandBannerDelegate(bannerClickListener, eridClickListener))
    }
}
