/*
 * Routes a url tapped in an FAQ answer to navigation. Urls ending in PdfReaderActivity.TYPE_PDF
 * become OpenPdfByUrl, and all other urls become HandleUrl.
 */
package app.faq

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.PdfReaderActivity

internal class UrlNavigationHandler(private val onNavigate: (CommonNavigation) -> Unit) : (String) -> Boolean {
    /**
     * Both branches return true, so every url is reported as handled whatever its type.
     */
    override fun invoke(url: String): Boolean =
        if (url.endsWith(PdfReaderActivity.TYPE_PDF)) {
            onNavigate(CommonNavigation.OpenPdfByUrl(url))
            true
        } else {
            onNavigate(CommonNavigation.HandleUrl(url))
            true
        }
}
