/*
 * Shared callable that does nothing, for places that require a () -> Unit.
 */
package ru.sylavan.app.presentation.auth.sso

object SsoNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
