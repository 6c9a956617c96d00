/*
 * A lambda that discards its argument and returns null every time.
 */
package ru.sylavan.app.presentation.search.ds

internal val LastQueryDefaultKey = { _: Any? -> null }
