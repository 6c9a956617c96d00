/*
 * Forwards a uuid to updateQuantityAndRefreshSequentially on the view model, as a one-argument
 * function.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

internal class UpdateQuantityRef(
    private val viewModel: OblevexViewModelDS
) : Function1<String, Unit> {
    override fun invoke(uuid: String) {
        viewModel.updateQuantityAndRefreshSequentially(uuid = uuid)
    }
}
