/*
 * Holds a private string lambda that returns its argument unchanged.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private val IdentityStringLambda: IdentityStringLambda = { it }
