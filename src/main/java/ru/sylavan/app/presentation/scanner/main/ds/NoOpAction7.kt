/*
 * Zero-argument function object; calling it does nothing and yields Unit.
 */
package ru.sylavan.app.presentation.scanner.main.ds

private object NoOpAction7 : () -> Unit {
    override fun invoke() = Unit
}
