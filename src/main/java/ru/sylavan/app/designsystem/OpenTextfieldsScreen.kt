/*
 * Passes DsScreens.Textfields to the constructor's callback on each call.
 */
package ru.sylavan.app.designsystem

class OpenTextfieldsScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Textfields)
    }
}
