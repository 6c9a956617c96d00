/*
 * Builds the CalvoRia click listener. For a non-null product it publishes the product to the
 * shared flow view model, reports the open, then navigates with the product's id and name.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

private typealias CalvoRiaClickListener = (ProductEntity?) -> Unit

@JvmSynthetic
internal fun CalvoRiaClickHandler(fragment: ProductFragmentDS, navigator: CommonNavigationHandler): CalvoRiaClickListener {
    return onClick@{ product ->
        product ?: return@onClick
        fragment.flowViewModel.productLiveData.postValue(product)
        fragment.viewModel.trackCalvoRiaOpen()
        navigator(
            DetailedProductNavigation.ToCalvoRia(
                productId = product.id,
                productName = product.name,
            )
        )
    }
}
