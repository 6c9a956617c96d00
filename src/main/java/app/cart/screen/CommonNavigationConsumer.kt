/*
 * Navigation callback that discards every CommonNavigation it receives; passed as
 * onCommonNavigation.
 */
package app.cart.screen

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationConsumer : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
