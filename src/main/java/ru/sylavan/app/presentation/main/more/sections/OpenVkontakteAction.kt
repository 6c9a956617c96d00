/*
 * Click action that sends the vkontakte value to the navigation callback as an OpenInBrowser
 * request. When networks is null, the tap sends nothing.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.more.MoreDataNetworks

internal class OpenVkontakteAction(
    private val networks: MoreDataNetworks?,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        networks?.vkontakte
            ?.let { onNavigate(CommonNavigation.OpenInBrowser(it)) }
    }
}
