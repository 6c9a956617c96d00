/*
 * Singleton promotion callback that ignores the promotion it is given.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

private object NoOpPromotionHandler : (Promotion) -> Unit {
    override fun invoke(promotion: Promotion) { }
}
