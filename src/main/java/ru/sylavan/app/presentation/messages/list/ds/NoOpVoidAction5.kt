package ru.sylavan.app.presentation.messages.list.ds

/**
 * An action with no arguments and an empty body; it does nothing.
 */
val NoOpVoidAction5 = { }
