/*
 * Adapts OblevexViewModelDS.getTabBarData into a no-argument callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

class TabBarDataReference(
    private val receiver: OblevexViewModelDS
) : () -> Unit {
    override fun invoke() {
        receiver.getTabBarData()
    }

}
