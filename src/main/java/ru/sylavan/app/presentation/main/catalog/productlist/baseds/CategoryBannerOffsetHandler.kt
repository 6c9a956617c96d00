/*
 * Singleton three-argument callback taking an Int, a CategoryBanner and a Float; invoke ignores
 * all three.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.CategoryBanner

object CategoryBannerOffsetHandler : Lambda<Unit>(3), Function3<Int, CategoryBanner, Float, Unit> {
    override fun invoke(p1: Int, p2: CategoryBanner, p3: Float) {}
}
