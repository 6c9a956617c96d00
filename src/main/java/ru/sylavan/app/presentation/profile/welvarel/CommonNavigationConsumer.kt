/*
 * Navigation consumer that ignores every navigation event and simply returns Unit.
 */
package ru.sylavan.app.presentation.profile.welvarel

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationConsumer : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
