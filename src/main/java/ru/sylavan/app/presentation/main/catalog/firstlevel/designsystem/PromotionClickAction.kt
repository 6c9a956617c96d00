/*
 * Binds one promotion to a promotion callback, producing a no-argument click action that hands
 * that promotion over when invoked.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

private class PromotionClickAction(
    private val onPromotionClick: (Promotion) -> Unit,
    private val promotion: Promotion
) : () -> Unit {
    override fun invoke() {
        onPromotionClick(promotion)
    }
}
