/*
 * Shared (String) -> Unit instance that ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

object StringNoOp : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
