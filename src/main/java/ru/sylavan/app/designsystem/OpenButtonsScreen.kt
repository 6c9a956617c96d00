/*
 * On invocation, passes DsScreens.Buttons to the callback given at construction.
 */
package ru.sylavan.app.designsystem

class OpenButtonsScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Buttons)
    }
}
