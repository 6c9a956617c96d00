/*
 * Takes two strings and an int and discards them unused.
 */
package ru.sylavan.app.presentation.search.ds

internal data object QueryPairNoOp : (String, String, Int) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Int) {
    }
}
