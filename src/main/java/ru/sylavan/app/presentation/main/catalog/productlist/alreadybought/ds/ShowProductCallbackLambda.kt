/*
 * Passes the product and position ints from the list straight to the view model's
 * showProductCallback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

class ShowProductCallbackLambda(private val fragment: AlreadyBoughtFragmentDS) : Function2<Int, Int, Unit> {

    override fun invoke(product: Int, position: Int) {
        fragment.viewModel.showProductCallback(product, position)
    }
}
