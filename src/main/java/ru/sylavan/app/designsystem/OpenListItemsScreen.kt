/*
 * Bound action that hands DsScreens.ListItems to the stored screen callback.
 */
package ru.sylavan.app.designsystem

class OpenListItemsScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.ListItems)
    }
}
