/*
 * Zero-argument function object whose invoke is empty and returns Unit.
 */
package ru.sylavan.app.presentation.scanner.main.ds

private object NoOpAction8 : () -> Unit {
    override fun invoke() = Unit
}
