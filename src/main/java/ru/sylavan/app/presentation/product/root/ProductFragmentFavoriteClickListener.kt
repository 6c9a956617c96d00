package ru.sylavan.app.presentation.product.root

import android.view.View

/** The favourite button: adds the shown product to or removes it from the favourites. */
class ProductFragmentFavoriteClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.productViewModel.updateProductFavorite(
            fragment.productViewModel.commonProductEvent.value,
            fragment.binding.imageViewFavoriteButton.isChecked,
            ecommerceProductParams = fragment.productFragmentArgs.productParameters.ecommerceProductParams,
            appliedFilters = fragment.productFragmentArgs.productParameters.appliedFilterData
        )
    }
}
