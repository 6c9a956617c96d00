/*
 * Callback that always answers false, shared as one singleton instance.
 */
package ru.sylavan.app.presentation.search.ds

/** Lambda `{ false }`. */
internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
