/*
 * Navigation callback that discards every CommonNavigation it is given.
 */
package addcard.screen

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
    }
}
