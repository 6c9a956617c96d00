/*
 * Turns an AppError effect into a product-list navigation event, or calls onOtherEffect when no
 * branch matches.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

class NavigationEffectHandler(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onOtherEffect: () -> Unit
) : (AppError) -> Unit {
    override fun invoke(effect: AppError) {
        when {
            // Branches are tested in order and the first match wins. AiReadyError matches any
            // instance, but CancelTrackingError matches only its DEFAULT value by equality, so
            // other CancelTrackingError values fall through to the else branch.
            effect is AppError.TrackingError.AiReadyError || effect == AppError.TrackingError.CancelTrackingError.DEFAULT -> {
                onNavigate.invoke(ProductListNavigationContract.OnEmptyResultFromProductList)
            }
            effect is AppError.TrackingError.ExportTrackingError -> {
                onNavigate.invoke(ProductListNavigationContract.OnUnathorizedResultFromProductList)
            }
            effect is AppError.TrackingError.RetryTrackingError -> {
                onNavigate.invoke(ProductListNavigationContract.FromNotFoundComboToTallaRioList)
            }
            else -> {
                onOtherEffect.invoke()
            }
        }
    }
}
