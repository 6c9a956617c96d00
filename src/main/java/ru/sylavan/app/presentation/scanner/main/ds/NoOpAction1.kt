/*
 * Zero-argument function object whose invocation does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.scanner.main.ds

private object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
