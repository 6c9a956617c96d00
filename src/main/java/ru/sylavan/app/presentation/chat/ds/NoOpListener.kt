/*
 * A listener taking no arguments that ignores every call.
 */
package ru.sylavan.app.presentation.chat.ds

private object NoOpListener : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
