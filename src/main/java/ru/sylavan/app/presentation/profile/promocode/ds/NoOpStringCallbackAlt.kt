/*
 * Second string callback object that accepts any string and ignores it.
 */
package ru.sylavan.app.presentation.profile.promocode.ds

internal object NoOpStringCallbackAlt : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
