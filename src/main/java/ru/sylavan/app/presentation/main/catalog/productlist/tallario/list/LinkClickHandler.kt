/*
 * Wraps a link or URL string from the text banner into a HandleUrlOrDeeplink navigation and hands
 * it to the callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Adapter for Function1
class LinkClickHandler(private val navigationCallback: Function1<CommonNavigation, Unit>) :
    Function1<String, Unit> {
    override fun invoke(linkOrUrl: String) {
        navigationCallback(CommonNavigation.HandleUrlOrDeeplink(linkOrUrl))
    }
}
