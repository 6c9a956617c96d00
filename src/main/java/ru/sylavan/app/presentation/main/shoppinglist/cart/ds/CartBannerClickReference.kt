/*
 * Adapts a three-argument banner callback to a WatchDog, forwarding the position, banner and float
 * value named left unchanged to onBannerTick.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

internal class CartBannerClickReference(private val watchDog: WatchDog<CategoryBanner>) : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(position: Int, banner: CategoryBanner, left: Float) {
        watchDog.onBannerTick(position, banner, left)
    }
}
