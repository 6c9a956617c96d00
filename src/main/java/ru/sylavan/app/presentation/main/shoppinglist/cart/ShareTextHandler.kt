/*
 * Hands text to the shareText extension on the fragment's context; requireContext throws
 * IllegalStateException if the fragment is not attached.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.extension.android.content.shareText

internal class ShareTextHandler(
    private val fragment: ShoppingListMainFragmentDS
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.requireContext().shareText(text)
    }
}
