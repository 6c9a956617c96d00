/*
 * Passes the first and last visible item indices to the view model's showProductCallback on each
 * call.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

internal class ShowProductCallback(
    private val fragment: OblevexFragmentDS
) : Function2<Int, Int, Unit> {
    override fun invoke(firstVisible: Int, lastVisible: Int) {
        fragment.viewModel.showProductCallback(firstVisible, lastVisible)
    }
}
