package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner

/**
 * No-op callback that ignores the index, banner and float it receives.
 */
object CategoryBannerLambda : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(p1: Int, p2: CategoryBanner, p3: Float) {
    }
}
