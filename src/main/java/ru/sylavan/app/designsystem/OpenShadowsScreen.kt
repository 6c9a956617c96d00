/*
 * Calls the supplied callback with DsScreens.Shadows every time it is invoked.
 */
package ru.sylavan.app.designsystem

class OpenShadowsScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Shadows)
    }
}
