/*
 * Turns a link or URL string into a HandleUrlOrDeeplink command, leaving it to the navigator to
 * decide how that command is handled.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class LinkOpenHandler(
    private val navigator: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(linkOrUrl: String) {
        // Opens the link through the navigator
        navigator(CommonNavigation.HandleUrlOrDeeplink(linkOrUrl))
    }
}
