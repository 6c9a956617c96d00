/*
 * Each invocation delivers DsScreens.Modules to the callback supplied in the constructor.
 */
package ru.sylavan.app.designsystem

class OpenModulesScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Modules)
    }
}
