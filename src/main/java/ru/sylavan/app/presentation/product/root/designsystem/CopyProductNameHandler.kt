/*
 * Copies a product name to the clipboard under a fixed label, through the activity of the given
 * fragment.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.extension.android.content.copyTextToClipboard

/** Copies the product name to the clipboard. */
class CopyProductNameHandler(
    val fragment: ProductFragmentDS,
) : (String) -> Unit {

    override fun invoke(productName: String) {
        // requireActivity throws if the fragment is not attached to an activity.
        val context = fragment.requireActivity()
        context.copyTextToClipboard("Northmart", productName)
    }
}
