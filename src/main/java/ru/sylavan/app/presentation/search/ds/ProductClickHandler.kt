/*
 * Handles a product tap. It tracks the product's id, name and position, then asks for navigation
 * to the detailed product screen, passing the id, the name and the view model's current query.
 */
package ru.sylavan.app.presentation.search.ds

class ProductClickHandler(
    private val fragment: SearchFragmentDS,
    private val onNavigate: (SearchNavigation) -> Unit,
) : (String, String, Int) -> Unit {
    override fun invoke(productId: String, productName: String, position: Int) {
        fragment.viewModel.trackProduct(productId, productName, position)
        onNavigate(
            SearchNavigation.ToDetailedProduct(
                productId,
                productName,
                fragment.viewModel.currentQuery,
            ),
        )
    }
}
