/*
 * Replace a null Boolean with a default (given, false or true); non-null values pass through
 * unchanged.
 */
package ru.sylavan.app.extension

fun Boolean?.ifNull(value: Boolean): Boolean {
    return this ?: value
}

fun Boolean?.ifNullFalse(): Boolean {
    return this.ifNull(false)
}

fun Boolean?.ifNullTrue(): Boolean {
    return this.ifNull(true)
}
