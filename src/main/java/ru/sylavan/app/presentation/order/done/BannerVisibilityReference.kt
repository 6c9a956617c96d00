/*
 * Presents WatchDog's onBannerTick as a plain three-argument function, forwarding the tick, the
 * banner and the visibility value unchanged.
 */
package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

/**
 * Adapted function reference.
 */
private class BannerVisibilityReference(receiver: WatchDog<CategoryBanner>) : Function3<Int, CategoryBanner, Float, Unit> {

  /**
   * The WatchDog that receives every call.
   */
  val receiver: WatchDog<CategoryBanner>

   init {
    this.receiver = receiver
   }

   override fun invoke(tick: Int, banner: CategoryBanner, visibility: Float): Unit {
    return receiver.onBannerTick(tick, banner, visibility)
   }
}
