/*
 * A mapper that ignores its argument and always returns null.
 */
package ru.sylavan.app.presentation.search.ds

internal val BrandDefaultKey = { _: Any? ->
    null
}
