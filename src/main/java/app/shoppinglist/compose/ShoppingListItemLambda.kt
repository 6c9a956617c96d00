package app.shoppinglist.compose

import java.time.LocalDateTime

import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS

/**
 * Content of one shopping list row.
 *
 * @param list - a ShoppingList domain instance,
 * @param onSelect - called with the list when the row is clicked,
 */
class ShoppingListItemLambda(
	val screen: ShoppingListsFragmentDS,
	val list: ShoppingList,
	val date: LocalDateTime,
	val state: h2.q1_2,
	val onSelect: (ShoppingList) -> Unit,
	changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        val composer = p1
        // Skips when nothing changed and the composer allows it, keeping the previous row.
        if ((p2 and 0xb) == 2 && composer.k()) composer.E()
        else {
            val list = this.list
            val name = list.name
            val count = list.totalPositionsCount
            val date = this.date
            val isDefault = list.isDefault
            val totalMembers = list.totalMembers

            // the click handler is remembered until one of its captures changes
            val state = this.state
            val onSelect = this.onSelect
            // Each capture is checked with a non-short-circuit or, so every one is compared and
            // stored on every pass; a change in state, onSelect or list rebuilds the click lambda.
            val captureChanged = composer.L(state) or composer.L(onSelect) or composer.L(list)
            var onClick = composer.w()
            // The stored sentinel means nothing is remembered yet, so a lambda is created on first
            // composition.
            if (captureChanged || onClick === androidx.compose.runtime.Composer.a_2.a) {
                onClick = ShoppingListSelectLambda(onSelect, list, state)
                composer.q(onClick)
            }

            // The modifier is null here and the two trailing numbers are composition flags passed
            // unchanged.
            screen.ShoppingListItem(
                null,
                name,
                count,
                date,
                isDefault,
                totalMembers,
                onClick as () -> Unit,
                composer,
                16781312,
                1,
            )
        }
    }
}
