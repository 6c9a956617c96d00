package ru.sylavan.app.presentation.staticpages.dialog.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.extension.java.util.isDeeplink

class UrlNavigator(
    private val onNavigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Non-blank deeplinks go out as HandleUrlOrDeeplink; blank URLs and every other URL go out as
        // HandleUrl.
        if (url.isNotBlank() && url.isDeeplink()) {
            onNavigate(CommonNavigation.HandleUrlOrDeeplink(url))
        } else {
            onNavigate(CommonNavigation.HandleUrl(url))
        }
    }
}
