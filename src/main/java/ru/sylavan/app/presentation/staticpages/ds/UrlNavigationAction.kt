/*
 * Wraps each received URL in CommonNavigation.HandleUrl and passes it to the navigation consumer.
 */
package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class UrlNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(url: String) {
        onNavigate(CommonNavigation.HandleUrl(url))
    }
}
