/*
 * Supplies the fixed analytics screen SEARCH_PREVIEW as one shared object.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.EcomScreen

internal object SearchPreviewScreenProvider : () -> EcomScreen {
    override fun invoke(): EcomScreen = EcomScreen.SEARCH_PREVIEW
}
