/*
 * Routes banner-detail parameters to the view model's suspend loader: text-page data goes to
 * getTextPage, personal data goes to getIndividualBanner.
 */
package app.welrorio.ui

import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

class RequestTextPageCoroutine(
    private val bannerDetailsParameters: BannerDetailsParameters,
    private val welroRioViewModel: WelroRioViewModelDS
) {

    suspend operator fun invoke() {
        // Each branch smart-casts the stored parameters, so the call receives the narrowed
        // subtype.
        when (bannerDetailsParameters) {
            is BannerDetailsParameters.TextPageData -> welroRioViewModel.getTextPage(
                bannerDetailsParameters
            )
            is BannerDetailsParameters.PersonalData -> welroRioViewModel.getIndividualBanner(
                bannerDetailsParameters
            )
        }
    }
}
