/*
 * Zero-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.profile.welvarel

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
