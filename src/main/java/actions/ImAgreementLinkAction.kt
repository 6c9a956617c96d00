package actions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Opens the online shop agreement link tapped in the subscriptions text, through the
 * screen's handler for links and deeplinks.
 */
class ImAgreementLinkAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(url: String) {
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(url))
    }
}
