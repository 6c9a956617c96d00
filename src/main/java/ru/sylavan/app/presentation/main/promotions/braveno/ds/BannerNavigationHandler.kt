/*
 * Lets a fragment's banner clicks be passed on as a plain function. Each call navigates with the
 * fragment's nav controller, the banner's ids and the fragment's screen id.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.model.IndividualBanner

// Opens the detail screen of the clicked individual product banner.
class BannerNavigationHandler(
    private val fragment: BraveNoFragmentDS,
) : Function1<IndividualBanner, Unit> {
    override fun invoke(banner: IndividualBanner) {
        // previousScreen records this fragment as the screen the detail view was opened from.
        fragment.navigator.navigateFromIndividualProductToDetail (
            navController = fragment.findNavController(),
            actionId = banner.actionId,
            promoId = banner.promoId,
            previousScreen = fragment.screenId,
        )
    }
}
