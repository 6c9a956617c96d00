/*
 * A no-argument callback with an empty body, used where a handler is required.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
