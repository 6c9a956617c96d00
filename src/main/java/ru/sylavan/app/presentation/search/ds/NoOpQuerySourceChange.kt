/*
 * A callback taking text, a query source and a flag, and ignoring all three.
 */
package ru.sylavan.app.presentation.search.ds

val NoOpQuerySourceChange: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit = { _, _, _ -> }
