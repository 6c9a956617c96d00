/*
 * Turns a tracking error into a manual screen-open event. A cancel error is tracked as the empty
 * already-bought screen, and a login error as the unauthorized one.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import app.deeplink.AppError
import ru.sylavan.app.domain.analytics.EcomScreen

class ScreenTrackingCoroutine(@JvmField val fragment: AlreadyBoughtFragmentDS) : suspend (AppError?) -> Unit {
    override suspend fun invoke(event: AppError?) {
        // Null and every other error type are ignored.
        when (event) {
            is AppError.TrackingError.CancelTrackingError -> fragment.manuallyTrackScreenOpen(EcomScreen.CATALOG_ALREADY_BOUGHT_EMPTY)
            is AppError.TrackingError.LoginTrackingError -> fragment.manuallyTrackScreenOpen(EcomScreen.CATALOG_ALREADY_BOUGHT_UNAUTHOZIED)
            else -> {}
        }
    }
}
