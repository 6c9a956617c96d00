/*
 * Enum of filter arguments; getArgName gives each constant's display label.
 */
package ru.sylavan.app.domain.model

enum class FILTER_ARG {
    SORTING;

    fun getArgName(): String {
        return when (this) {
            SORTING -> "Сортировка"
        }
    }
}
