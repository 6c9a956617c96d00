package ru.sylavan.app.presentation.search.ds

/**
 * Ignores the i4.n0_2 argument entirely; calling it has no effect.
 */
val NoOpItemClick2: (i4.n0_2) -> Unit = {}
