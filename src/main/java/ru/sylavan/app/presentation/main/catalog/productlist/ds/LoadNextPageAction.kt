/*
 * When invoked, asks ProductListViewModelDS to load the next page of products.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

class LoadNextPageAction(
    private val receiver: ProductListViewModelDS,
) : () -> Unit {
    override fun invoke() {
        receiver.loadNextProductsPage()
    }
}
