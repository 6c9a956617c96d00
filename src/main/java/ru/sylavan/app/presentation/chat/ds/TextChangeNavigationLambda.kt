package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Sends each text it is given to the navigation callback as a URL or deep link.
 */
class TextChangeNavigationLambda(
    private val onNavigation: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onNavigation(CommonNavigation.HandleUrlOrDeeplink(text))
    }
}
