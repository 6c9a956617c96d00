/*
 * String callback that discards its argument and does nothing.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

object IgnoredStringCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
