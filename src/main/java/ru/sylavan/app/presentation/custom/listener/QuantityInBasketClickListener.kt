package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall

/**
 * A click on the quantity in basket opens the counter.
 */
class QuantityInBasketClickListener(
    private val button: AddToCartButtonSmall,
) : View.OnClickListener {
    override fun onClick(v: View) {
        button.showCounter()
    }
}
