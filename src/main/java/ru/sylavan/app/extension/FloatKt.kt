/*
 * True when the Float has a fractional part, e.g. 2.5f or -2.5f, and false for 2.0f.
 */
package ru.sylavan.app.extension

fun Float.haveNonZeroFractionalPart() = this % 1 != 0.0f
