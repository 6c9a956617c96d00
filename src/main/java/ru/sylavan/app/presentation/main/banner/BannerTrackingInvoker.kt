/*
 * Wraps a tracking callback as a function object, passing the id, banner and shown fraction
 * through unchanged.
 */
package ru.sylavan.app.presentation.main.banner

import ru.sylavan.app.domain.model.CategoryBanner

class BannerTrackingInvoker(
    private val tracker: (Int, CategoryBanner, Float) -> Unit
) : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(id: Int, bannerToTrack: CategoryBanner, shownFraction: Float) {
        tracker(id, bannerToTrack, shownFraction)
    }
}
