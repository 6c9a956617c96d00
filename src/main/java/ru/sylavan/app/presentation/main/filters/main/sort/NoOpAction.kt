/*
 * Holds a private parameterless action whose body does nothing.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private val NoOpAction: NoOpAction = {}
