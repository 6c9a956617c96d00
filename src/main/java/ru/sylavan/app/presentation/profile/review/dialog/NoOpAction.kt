/*
 * Stateless singleton () -> Unit whose invoke body is empty.
 */
package ru.sylavan.app.presentation.profile.review.dialog

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
