/*
 * A suspending callback that takes a zx.e_2 value and does nothing.
 */
package ru.sylavan.app.presentation.search.ds

val blankPreview: suspend (zx.e_2) -> Unit = {}
