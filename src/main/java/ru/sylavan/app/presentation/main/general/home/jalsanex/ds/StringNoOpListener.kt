/*
 * Singleton string callback whose invoke accepts any string and does nothing.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

object StringNoOpListener : (String) -> Unit {
    override fun invoke(
        p1: String
    ) = Unit
}
