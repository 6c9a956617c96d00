package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

/**
 * Forwards position, banner and the float value unchanged to the watchdog's banner tick.
 */
class BannerPositionAdapter(
    private val receiver: WatchDog<CategoryBanner>
) : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(p1: Int, p2: CategoryBanner, p3: Float) {
        receiver.onBannerTick(p1, p2, p3)
    }
}
