package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner
import watchdog.WatchDog

/**
 * Adapted function reference.
 */
private class BannerVisibilityReference(receiver: WatchDog<CategoryBanner>) : Function3<Int, CategoryBanner, Float, Unit> {

  /**
   * Watchdog that receives the banner visibility ticks.
   */
  val receiver: WatchDog<CategoryBanner>

   init {
    this.receiver = receiver
   }

   /**
    * Passes the index, banner and visible fraction straight to onBannerTick.
    */
   override fun invoke(p1: Int, p2: CategoryBanner, p3: Float): Unit {
    return receiver.onBannerTick(p1, p2, p3)
   }
}
