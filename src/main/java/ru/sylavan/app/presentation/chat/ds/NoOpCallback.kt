/*
 * A no-argument callback that returns immediately without doing anything.
 */
package ru.sylavan.app.presentation.chat.ds

private object NoOpCallback : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
