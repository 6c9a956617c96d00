/*
 * Builds the more-info click listener. For a non-null product it publishes the product to the
 * shared flow view model, reports two analytics events, and navigates to the information screen
 * with the product's id and name.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

private typealias MoreInfoClickListener = (ProductEntity?) -> Unit

@JvmSynthetic
internal fun MoreInfoClickHandler(fragment: ProductFragmentDS, navigator: CommonNavigationHandler): MoreInfoClickListener {
    return onClick@{ product ->
        product ?: return@onClick
        fragment.flowViewModel.productLiveData.postValue(product)
        fragment.viewModel.trackCalvoRiaOpen()
        fragment.viewModel.trackProductEvent("product_more_about", product)
        navigator(
            DetailedProductNavigation.ToInformation(
                productId = product.id,
                productName = product.name,
            )
        )
    }
}
