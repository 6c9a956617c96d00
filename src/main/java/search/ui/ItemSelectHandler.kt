/*
 * Click handler that first records the clicked item as selected, then forwards it to the callback.
 */
package search.ui

import androidx.compose.runtime.MutableState

class ItemSelectHandler(
    private val onItemClick: (NavigationItem) -> Unit,
    private val selectedItem: MutableState<NavigationItem>
) : (NavigationItem) -> Unit {
    override fun invoke(item: NavigationItem) {
        selectedItem.value = item
        onItemClick(item)
    }
}
