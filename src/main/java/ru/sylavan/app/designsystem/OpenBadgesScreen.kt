/*
 * Callable that reports DsScreens.Badges to the wrapped callback each time it runs.
 */
package ru.sylavan.app.designsystem

class OpenBadgesScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Badges)
    }
}
