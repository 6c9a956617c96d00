/*
 * Replays one ShoppingListItem call with the arguments captured at construction, so each
 * invocation passes the same row values and only the composer is new.
 */
package app.shoppinglist.compose

import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS

/**
 * Recomposes a single shopping list item with the arguments it was first composed with.
 */
class ShoppingListItemContentLambda(
	val screen: ShoppingListsFragmentDS,
	val modifier: Modifier?,
	val title: String,
	val count: Int?,
	val date: LocalDateTime,
	val isDefault: Boolean,
	val totalMembers: Int,
	val onClick: () -> Unit,
	val flags: Int,
	val flags2: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        val composer = p1
        // The p2 argument is ignored; the stored flags, with the lowest bit set, feed the first
        // flag word.
        val changedFlags = h2.p2_2.i(flags or 1)
        screen.ShoppingListItem(modifier, title, count, date, isDefault, totalMembers, onClick, composer, changedFlags, flags2)
    }
}
