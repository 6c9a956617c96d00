/*
 * Turns a string callback into a no-argument action that always passes it an empty string.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class EmptyStringCallback(
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke(): Unit = callback("")
}
