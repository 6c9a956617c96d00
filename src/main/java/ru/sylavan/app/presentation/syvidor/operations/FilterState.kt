/*
 * Holds two immutable flags that both default to false.
 */
package ru.sylavan.app.presentation.syvidor.operations

data class FilterState(
    val isVisible: Boolean = false,
    val isApplied: Boolean = false
)
