/*
 * Wraps a link string from the description into a HandleUrlOrDeeplink navigation and hands it to
 * the callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Adapter for Function1
class LinkOpenHandler(private val navigationCallback: Function1<CommonNavigation, Unit>) :
    Function1<String, Unit> {
    override fun invoke(link: String) {
        navigationCallback(CommonNavigation.HandleUrlOrDeeplink(link))
    }
}
