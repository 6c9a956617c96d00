/*
 * This adapts the generic QuantityPicker layout for the product detail screen. At construction it
 * adds a large margin between the remove and add buttons, and it lets callers set the add-to-cart
 * button text.
 */
package ru.sylavan.app.presentation.widget.quantitypicker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.R
import ru.sylavan.app.extension.java.getDimension
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/**
 * Detailed product specific [QuantityPicker].
 */
class DetailedProductQuantityPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : QuantityPicker<ProductEntityWithBadgeCacheData>(context, attrs, defStyleAttr) {

    init {
        val margin = context.getDimension(R.dimen.margin_large_3)

        with(binding) {
            with(imageViewRemove) {
                // The cast requires these views to be laid out in a ConstraintLayout, or it
                // throws. Chain style 2 is ConstraintLayout's packed chain, which keeps the
                // chained views grouped together so the margins set the gap between them.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalChainStyle = 2
                    marginEnd = margin
                }
            }

            with(imageViewAdd) {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = margin
                }
            }
        }
    }

    /**
     * Sets specified [title] for the add to cart button.
     */
    fun setAddToCartButtonTitle(title: String) {
        // Sets the text directly on the button from the inherited binding, replacing any text the
        // layout gave it.
        binding.addToCartButton.text = title
    }
}
