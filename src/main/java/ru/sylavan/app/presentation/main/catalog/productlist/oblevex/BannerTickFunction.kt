/*
 * Adapts a three-argument banner tick callback into a class by passing tick, banner and visibility
 * to the receiver's onBannerTick.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

class BannerTickFunction(private val receiver: WatchDog<CategoryBanner>) : Function3<Int, CategoryBanner, Float, Unit> {
    override fun invoke(
        tick: Int,
        banner: CategoryBanner,
        visibility: Float,
    ): Unit = receiver.onBannerTick(tick,banner,visibility)
}
