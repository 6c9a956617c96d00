/*
 * Accepts any value, ignores it, and yields null in every case.
 */
package ru.sylavan.app.presentation.search.ds

internal val TagDefaultKey = { _: Any? ->
    null
}
