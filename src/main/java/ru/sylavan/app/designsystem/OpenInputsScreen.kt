/*
 * Invoking it calls the held callback once with DsScreens.Inputs.
 */
package ru.sylavan.app.designsystem

class OpenInputsScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Inputs)
    }
}
