/*
 * Accepts a pair of any types and discards it, doing nothing.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object IgnoreDataPairAction : (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) = Unit
}
