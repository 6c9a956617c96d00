package ru.sylavan.app.designsystem

/**
 * An action with no parameters whose body is empty, so nothing happens.
 */
val NoOpUnitAction: () -> Unit = {}
