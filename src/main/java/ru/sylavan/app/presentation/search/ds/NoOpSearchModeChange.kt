/*
 * A callback that receives a SearchMode value and leaves everything unchanged.
 */
package ru.sylavan.app.presentation.search.ds

val NoOpSearchModeChange: (SearchMode) -> Unit = {}
