/*
 * A no-argument action that does nothing, for places where a callback must be supplied.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
