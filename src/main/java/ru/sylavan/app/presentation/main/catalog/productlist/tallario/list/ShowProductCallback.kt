package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/** Forwards the list's show-product callback to the view model. */
internal class ShowProductCallback(
    private val fragment: TallaRioListFragmentDS
) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        // Both indices are forwarded unchanged and in the same order.
        fragment.viewModel.showProductCallback(first, second)
    }
}
