/*
 * A delegation adapter whose single delegate shows Banner items as square images and forwards
 * their clicks to the given listener.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType

class SquareBannersAdapter(clickListener: (Banner, Int, ModuleCarouselType?) -> Unit) :
    ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        delegatesManager.addDelegate(SquareBannerDelegate(clickListener))
    }
}
