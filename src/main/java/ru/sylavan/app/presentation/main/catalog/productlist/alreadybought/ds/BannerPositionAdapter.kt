/*
 * Adapts a three-argument visibility callback to the watchdog, forwarding each tick, banner and
 * visibility value unchanged to onBannerTick.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

class BannerPositionAdapter(
    private val receiver: WatchDog<CategoryBanner>
) : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(tick: Int, banner: CategoryBanner, visibility: Float) {
        receiver.onBannerTick(tick, banner, visibility)
    }
}
