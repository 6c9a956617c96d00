/*
 * Adapts the banner-position callback to a WatchDog, forwarding each position, banner and offset
 * unchanged to onBannerTick.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

internal class BannerPositionReference(
    private val watchDog: WatchDog<CategoryBanner>,
) : (Int, CategoryBanner, Float) -> Unit {

    override fun invoke(position: Int, banner: CategoryBanner, offset: Float) {
        watchDog.onBannerTick(position, banner, offset)
    }
}
