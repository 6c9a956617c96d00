/*
 * Accepts any navigation event and discards it, returning Unit at once.
 */
package subscriptions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * NO-OP
 */
object NavigationIgnoreLambda : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
