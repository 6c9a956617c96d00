/*
 * Two basket options, each carrying its lowercase string form in value.
 */
package ru.sylavan.app.data.model.request

enum class BasketSolutionParam(val value: String) {
    UNITE("unite"),
    REFRESH("refresh")
}
