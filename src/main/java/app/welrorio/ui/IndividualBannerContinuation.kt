package app.welrorio.ui

import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

/**
 * Resumes WelroRioViewModelDS.getIndividualBanner.
 */
class IndividualBannerContinuation(
    private val owner: WelroRioViewModelDS
) {
    /**
     * Calls getIndividualBanner with null and returns its result untyped.
     */
    suspend operator fun invoke(): Any? {
        return owner.getIndividualBanner(null)
    }
}
