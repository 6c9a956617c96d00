package ru.sylavan.app.presentation.main.general.home.jalsanex.ds


import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Adapts a navigation callback into a String handler; every invocation forwards its link.
 */
class StringActionLambda(
    private val action: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        // Hands the link to the navigation callback as a URL or deep link
        action(CommonNavigation.HandleUrlOrDeeplink(link))
    }
}
