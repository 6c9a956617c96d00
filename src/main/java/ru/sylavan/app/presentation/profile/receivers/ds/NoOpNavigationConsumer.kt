/*
 * A navigation consumer that ignores every CommonNavigation it gets.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationConsumer : Function1<CommonNavigation, Unit> {
    override fun invoke(navigation: CommonNavigation) = Unit
}
