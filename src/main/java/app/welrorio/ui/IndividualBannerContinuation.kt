package app.welrorio.ui

import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

/**
 * Resumes WelroRioViewModelDS.getIndividualBanner.
 */
class IndividualBannerContinuation(
    private val owner: WelroRioViewModelDS,
    private val data: BannerDetailsParameters.PersonalData
) {
    /**
     * Calls getIndividualBanner with the held parameters and returns its result untyped.
     */
    suspend operator fun invoke(): Any? {
        return owner.getIndividualBanner(data)
    }
}
