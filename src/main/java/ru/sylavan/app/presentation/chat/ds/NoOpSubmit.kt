/*
 * A parameterless submit action that performs nothing when invoked.
 */
package ru.sylavan.app.presentation.chat.ds

private object NoOpSubmit : () -> Unit {
                override fun invoke() {
                    // No-op
                }
            }
