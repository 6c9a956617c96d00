/*
 * No-op zero-argument action, usable wherever a () -> Unit is required.
 */
package ru.sylavan.app.presentation.profile.welvarel

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
