/*
 * Navigation handler function object whose invoke ignores the navigation argument and returns
 * Unit.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private object NoOpNavigationHandler3 : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
