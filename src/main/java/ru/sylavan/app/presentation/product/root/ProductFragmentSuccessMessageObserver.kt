package ru.sylavan.app.presentation.product.root

import android.widget.Toast

/** A success message (a string resource) from the view model, shown briefly. */
class ProductFragmentSuccessMessageObserver(
    private val fragment: ProductFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}
