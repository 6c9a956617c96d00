/*
 * Turns a URL or deeplink string into a navigation command, passing the string through without
 * checking it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class LinkOpenAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(linkOrUrl: String) {
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(linkOrUrl))
    }
}
