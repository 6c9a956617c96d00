/*
 * Pairs a numeric colspan code with a span width; unknown codes fall back to UNDEFINED.
 */
package ru.sylavan.app.domain.model

enum class Colspan(val value: Int, val span: Int) {
    UNDEFINED(0, 1),
    STANDART(1, 1),
    BIG(2, 2),
    BIGGEST(3, 3),
    ;
    companion object {
        /**
         * For example, fromValue(5) finds no match and returns UNDEFINED, whose span is 1.
         */
        fun fromValue(value: Int): Colspan {
            return values().find { it.value == value } ?: UNDEFINED
        }
    }
}
