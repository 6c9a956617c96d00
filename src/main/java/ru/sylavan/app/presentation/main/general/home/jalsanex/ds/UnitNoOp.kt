/*
 * Shared zero-argument callback whose invoke performs no work at all.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

object UnitNoOp : () -> Unit {
    override fun invoke(
    ) = Unit
}
