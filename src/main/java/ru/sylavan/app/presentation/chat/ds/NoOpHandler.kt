/*
 * A zero-argument handler with an empty body and no side effects.
 */
package ru.sylavan.app.presentation.chat.ds

private object NoOpHandler : () -> Unit {
                override fun invoke() {
                    // No-op
                }
            }
