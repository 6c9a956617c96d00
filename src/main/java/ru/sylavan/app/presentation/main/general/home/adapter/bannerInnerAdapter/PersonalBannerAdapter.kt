/*
 * Adapter that renders PersonalBannerContent items through PersonalBannerContentDelegate, passing
 * taps to the given listener; items begins as an empty mutable list, so no rows show until it is
 * replaced.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.bannerDelegate.PersonalBannerContentDelegate

class PersonalBannerAdapter(
    personalBannerClickListener: ((PersonalBannerContent) -> Unit),
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(
            PersonalBannerContentDelegate(personalBannerClickListener)
        )
    }
}
