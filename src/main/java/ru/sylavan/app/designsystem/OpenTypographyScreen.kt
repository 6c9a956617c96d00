/*
 * Action that invokes the stored callback with DsScreens.Typography.
 */
package ru.sylavan.app.designsystem

class OpenTypographyScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.Typography)
    }
}
