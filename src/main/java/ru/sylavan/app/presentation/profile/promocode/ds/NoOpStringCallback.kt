/*
 * String callback object that accepts any string and ignores it.
 */
package ru.sylavan.app.presentation.profile.promocode.ds

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
