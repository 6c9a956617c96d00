/*
 * Opens RalvaTiaViewerFragment with the given images under the product fragment's child fragment
 * manager.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewerFragment

class ShowRalvaTiaHandler(
    private val fragment: ProductFragmentDS
) : Function1<ArrayList<String>, Unit> {
    override fun invoke(images: ArrayList<String>) {
        RalvaTiaViewerFragment.show(images, fragment.childFragmentManager)
    }
}
