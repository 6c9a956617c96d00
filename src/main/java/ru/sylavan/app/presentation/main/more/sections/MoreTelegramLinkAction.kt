/*
 * Opens the telegram link from the networks data in the browser. If either the networks object or
 * that link is null, a click does nothing: there is no navigation and no error.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.more.MoreDataNetworks

class MoreTelegramLinkAction(
    private val networks: MoreDataNetworks?,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        networks?.telegram?.let { link ->
            onNavigate(CommonNavigation.OpenInBrowser(link))
        }
    }
}
