/*
 * Turns an image URL into a single-image viewer shown on the sheet's child fragment manager.
 */
package ru.sylavan.app.presentation.staticpages.dialog.ds

import ru.sylavan.app.presentation.staticpages.SingleImageViewerFragment

class ImageViewerOpener(
    private val fragment: StaticPageUniversaBottomSheetlDS
) : (String) -> Unit {
    override fun invoke(url: String) {
        SingleImageViewerFragment.show(url, fragment.childFragmentManager)
    }
}
