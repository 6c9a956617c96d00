/*
 * Shared no-argument callback whose invoke does nothing, usable as a default.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

object NoOpActionLambda : () -> Unit {
    override fun invoke() { }
}
