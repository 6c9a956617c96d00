package app.welrorio.ui

import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

/**
 * Resumes WelroRioViewModelDS.getTextPage.
 */
class TextPageContinuation(
    private val owner: WelroRioViewModelDS
) {
    /**
     * Calls getTextPage with null and returns the result as Any.
     */
    suspend operator fun invoke(): Any? {
        return owner.getTextPage(null)
    }
}
