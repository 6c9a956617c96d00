/*
 * Object implementing () -> Unit that performs no work when called.
 */
package ru.sylavan.app.presentation.profile.review.dialog

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
