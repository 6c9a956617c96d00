/*
 * Adapts OblevexViewModelDS.checkOpenedProduct into a no-argument callback; each invocation calls
 * it once.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

class OpenedProductCheckReference(
    private val receiver: OblevexViewModelDS
) : () -> Unit {
    override fun invoke() {
        receiver.checkOpenedProduct()
    }

}
