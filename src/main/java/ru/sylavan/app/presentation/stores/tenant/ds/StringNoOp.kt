/*
 * A shared callback that ignores every String passed to it.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

object StringNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
