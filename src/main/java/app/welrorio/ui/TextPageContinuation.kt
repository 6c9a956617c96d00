package app.welrorio.ui

import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

/**
 * Resumes WelroRioViewModelDS.getTextPage.
 */
class TextPageContinuation(
    private val owner: WelroRioViewModelDS,
    private val data: BannerDetailsParameters.TextPageData
) {
    /**
     * Calls getTextPage with the held parameters and returns the result as Any.
     */
    suspend operator fun invoke(): Any? {
        return owner.getTextPage(data)
    }
}
