/*
 * A callback for a SearchViewModelDS.Query value that does nothing when invoked.
 */
package ru.sylavan.app.presentation.search.ds

val NoOpQueryClick: (SearchViewModelDS.Query) -> Unit = {}
