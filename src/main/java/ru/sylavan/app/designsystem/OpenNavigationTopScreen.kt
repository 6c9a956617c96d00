/*
 * Wraps a screen callback and calls it with DsScreens.NavigationTop on each invocation.
 */
package ru.sylavan.app.designsystem

class OpenNavigationTopScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.NavigationTop)
    }
}
