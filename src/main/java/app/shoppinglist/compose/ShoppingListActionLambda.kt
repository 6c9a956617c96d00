package app.shoppinglist.compose

import ru.sylavan.app.domain.model.ShoppingList

/**
 * Handles an action of a shopping list, chosen by its icon resource.
 *
 * @param onShare - called with the list for the share icon,
 * @param list - a ShoppingList domain instance,
 * @param onDelete - called with the list for the delete icon,
 */
class ShoppingListActionLambda(
	val onShare: (ShoppingList) -> Unit,
	val list: ShoppingList,
	val onDelete: (ShoppingList) -> Unit,
) : (Int) -> Unit {

    override fun invoke(iconRes: Int) {
        // Both checks run independently; an icon matching neither resource does nothing.
        if (iconRes == ru.sylavan.app.R.drawable.ic_share) onShare(list)
        if (iconRes == ru.sylavan.app.R.drawable.ic_delete) onDelete(list)
    }
}
