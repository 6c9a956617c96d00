/*
 * Pairs each constant with the lowercase string held in value.
 */
package ru.sylavan.app.data.model.request

enum class PurchaseMethodSolutionParam(val value: String) {
    CANCEL("cancel"),
    REFRESH("refresh")
}
