package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

/**
 * Forwards the two integer arguments to the view model in the same order.
 */
internal class ShowProductCallback(
    private val fragment: OblevexFragmentDS
) : Function2<Int, Int, Unit> {
    override fun invoke(p0: Int, p1: Int) {
        fragment.viewModel.showProductCallback(p0, p1)
    }
}
