package ru.sylavan.app.presentation.product.root

import android.view.View

/** The toolbar's share button: asks the view model for the product's share text. */
class ProductFragmentShareClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.productViewModel.share()
    }
}
