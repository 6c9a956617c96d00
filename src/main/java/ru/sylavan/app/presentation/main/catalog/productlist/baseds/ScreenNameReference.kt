/*
 * Returns the view model's screen name, reading it again on every call rather than capturing it
 * once.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

class ScreenNameReference(
    private val viewModel: AbstractProductListViewModelDS<*>
) : () -> String {

    override fun invoke(): String {
        return viewModel.screenName.screenName
    }
}
