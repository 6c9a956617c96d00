/*
 * When invoked, passes CommonNavigation.Back to the handler, adapting it to a parameterless
 * callback.
 */
package subscriptions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Навигация назад
 */
class BackNavigationAction(
    val navigationHandler: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() = navigationHandler(CommonNavigation.Back)
}
