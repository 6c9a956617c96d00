/*
 * Zero-argument callback that passes its bound store item to the click handler.
 */
package app.stores.support

import ru.sylavan.app.presentation.stores.model.StoreItem

class StoreSelectAction(
    private val onClick: (StoreItem) -> Unit,
    private val item: StoreItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
