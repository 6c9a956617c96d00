/*
 * A function object that takes a tick, a category banner and a visibility value, and whose body
 * performs no action.
 */
package ru.sylavan.app.presentation.order.done

import ru.sylavan.app.domain.model.CategoryBanner

object CategoryBannerLambda : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(tick: Int, banner: CategoryBanner, visibility: Float) {
    }
}
