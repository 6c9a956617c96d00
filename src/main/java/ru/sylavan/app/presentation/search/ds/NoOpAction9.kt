/*
 * A no-argument callback that returns at once with no side effects.
 */
package ru.sylavan.app.presentation.search.ds

val NoOpAction9: () -> Unit = {}
