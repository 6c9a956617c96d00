package ru.sylavan.app.presentation.product.root

import android.view.View
import androidx.navigation.fragment.findNavController

/** The toolbar's back button: leaves the product screen. */
class ProductFragmentBackClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
