/*
 * Pairs a predicate with an error string resource, which resolves to empty without a context.
 */
package ru.sylavan.app.domain.model

import android.content.Context

open class Validator<in T>(val criteria: (T) -> Boolean, val rawErrorRes: Int) {
    open fun getErrorString(context: Context?): String =
        rawErrorRes.takeIf { it != 0 }?.let { context?.getString(it) } ?: ""
}
