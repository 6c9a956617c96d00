package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.domain.analytics.EcomScreen
import app.deeplink.e_2

class ScreenTrackingCoroutine(@JvmField val fragment: AlreadyBoughtFragmentDS) : suspend (e_2) -> Unit {
    /**
     * Tracks screen opens only for the empty and unauthorized states; every other event is
     * ignored.
     */
    override suspend fun invoke(event: e_2) {
        when (event) {
            is e_2.d_2.b_2 -> fragment.manuallyTrackScreenOpen(EcomScreen.CATALOG_ALREADY_BOUGHT_EMPTY)
            is e_2.d_2.k_2 -> fragment.manuallyTrackScreenOpen(EcomScreen.CATALOG_ALREADY_BOUGHT_UNAUTHOZIED)
            else -> {}
        }
    }
}
