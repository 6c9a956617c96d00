/*
 * Maps each lazy-list item to its position as its key, ignoring its text.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal object IndexKeyMapper : (Int, String) -> Any {
    override fun invoke(index: Int, item: String): Any {
        return index
    }
}
