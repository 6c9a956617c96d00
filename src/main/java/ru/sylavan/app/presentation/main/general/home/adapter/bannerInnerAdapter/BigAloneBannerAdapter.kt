/*
 * Single-delegate adapter that renders PersonalBannerContent items through BigAloneBannerDelegate
 * and passes taps to the given listener; items starts as an empty mutable list until a caller
 * replaces it.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.BigAloneBannerDelegate

class BigAloneBannerAdapter(
    personalBannerClickListener: ((PersonalBannerContent) -> Unit),
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(BigAloneBannerDelegate(personalBannerClickListener))
    }
}
