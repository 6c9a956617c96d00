/*
 * Forwards DsScreens.CardBlocks to its stored callback whenever it is invoked.
 */
package ru.sylavan.app.designsystem

class OpenCardBlocksScreen(
    private val callback: (DsScreens) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(DsScreens.CardBlocks)
    }
}
