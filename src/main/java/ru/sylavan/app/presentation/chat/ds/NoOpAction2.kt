/*
 * A parameterless action whose call has no effect.
 */
package ru.sylavan.app.presentation.chat.ds

private object NoOpAction2 : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
