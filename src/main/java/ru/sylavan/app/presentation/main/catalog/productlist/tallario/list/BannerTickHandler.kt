/*
 * Forwards each banner visibility tick to the given WatchDog, with the banner as key and the tick
 * count and visibility value passed unchanged.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

// Adapter for Function3
class BannerTickHandler(private val watchDog: WatchDog<CategoryBanner>) :
    Function3<Int, CategoryBanner, Float, Unit> {
    override fun invoke(tick: Int, banner: CategoryBanner, visibility: Float) {
        watchDog.onBannerTick(tick = tick, key = banner, visibility = visibility)
    }
}
