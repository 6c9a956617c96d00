/*
 * Sealed base for checkable filter options, holding a mutable checked flag.
 */
package ru.sylavan.app.presentation.syvidor.model

sealed class FilterItem(var isChecked: Boolean)
