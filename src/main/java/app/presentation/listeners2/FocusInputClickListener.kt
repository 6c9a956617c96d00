/*
 * Click listener with two modes, selected by variant. With 0 it moves input focus and the keyboard
 * into an AddToCartButton's count field. With any other value it runs the click callback of a
 * product additional-info view holder. target must match the variant, or the cast throws.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.extension.android.view.showKeyboard
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductAdditionalInfoDelegate

class FocusInputClickListener(
    private val target: Any,
    private val variant: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View) {
        when(variant) {
            0 -> {
                val addToCartButton = (target as AddToCartButton)
                addToCartButton.binding.apply {
                    editTextCount.requestFocus()
                    editTextCount.showKeyboard()
                    // курсор в конец введённого текста
                    editTextCount.text?.length?.let {
                        editTextCount.setSelection(it)
                    }
                }
            }
            else -> {
                val productAdditionalInfoViewHolder = (target as ProductAdditionalInfoDelegate.ProductAdditionalInfoViewHolder)
                // Nothing happens if the holder's onClick is null.
                productAdditionalInfoViewHolder.onClick?.invoke()
            }
        }
    }
}
