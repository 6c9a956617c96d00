/*
 * Singleton callable action whose invocation has no effect.
 */
package ru.sylavan.app.presentation

object NoOpAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }
}
