/*
 * Adapts a WatchDog into a three-argument callback: each call forwards the scroll count, banner
 * item and screen Y ratio unchanged to its onBannerTick.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import watchdog.WatchDog

private class TrackableFunctionReference(private val receiver: WatchDog<FirstLevelTrackable>): (Int, FirstLevelTrackable, Float) -> Unit {
    override fun invoke(scrollTimesCount: Int, bannerItem: FirstLevelTrackable, screenYRatio: Float) {
        receiver.onBannerTick(scrollTimesCount, bannerItem, screenYRatio)
    }
}
