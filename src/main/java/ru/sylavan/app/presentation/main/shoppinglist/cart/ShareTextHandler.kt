package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import ru.sylavan.app.extension.android.content.shareText

/**
 * Opens the system share flow for the text, needing an attached fragment context.
 */
internal class ShareTextHandler(
    private val fragment: ShoppingListMainFragmentDS
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.requireContext().shareText(text)
    }
}
