/*
 * Fixes an index so a text field's value changes reach an (index, value) callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal class IndexedValueCallback(
    private val callback: (Int, String) -> Unit,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(index, value)
    }
}
