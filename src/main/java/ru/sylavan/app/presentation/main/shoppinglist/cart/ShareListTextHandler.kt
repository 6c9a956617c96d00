/*
 * Shares the given text with the shareText extension on the fragment's context; requireContext
 * throws if the fragment is not attached.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.extension.android.content.shareText

internal class ShareListTextHandler(
    private val fragment: ShoppingListMainFragmentDS
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.requireContext().shareText(text)
    }
}
