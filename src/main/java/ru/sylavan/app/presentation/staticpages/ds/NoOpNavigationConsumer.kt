/*
 * A shared navigation consumer that ignores every CommonNavigation it receives.
 */
package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object NoOpNavigationConsumer : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
