/*
 * Click action that wraps the stored agreement's url in a HandleUrlOrDeeplink request and sends it
 * to the navigation callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.more.MoreDataAgreement

internal class OpenAgreementLinkAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val agreement: MoreDataAgreement,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(agreement.url))
    }
}
