package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/**
 * Asks the view model to check the opened product.
 */
internal class CheckOpenedProductAction(
    private val viewModel: TallaRioListViewModelDS
) : () -> Unit {
    override fun invoke() {
        // Runs the view model's opened-product check each time the action fires; it takes no
        // arguments.
        viewModel.checkOpenedProduct()
    }
}
