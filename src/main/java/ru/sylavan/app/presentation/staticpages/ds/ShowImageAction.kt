/*
 * Opens the single-image viewer for a received image URL, using the page fragment's child fragment
 * manager.
 */
package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.presentation.staticpages.SingleImageViewerFragment

internal class ShowImageAction(
    private val fragment: PageFragmentDS,
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        SingleImageViewerFragment.show(imageUrl, fragment.childFragmentManager)
    }
}
