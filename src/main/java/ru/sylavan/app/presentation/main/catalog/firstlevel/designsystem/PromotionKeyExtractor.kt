/*
 * Singleton function that returns a promotion's key, widened to Any as the return type.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

private object PromotionKeyExtractor : (Promotion) -> Any {
    override fun invoke(promotion: Promotion): Any = promotion.key
}
