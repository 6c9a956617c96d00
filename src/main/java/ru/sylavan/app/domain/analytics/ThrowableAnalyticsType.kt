/*
 * Four constants, each carrying the lowercase string sent as its analytics value.
 */
package ru.sylavan.app.domain.analytics

enum class ThrowableAnalyticsType(val analyticsValue: String) {
    FULLSCREEN("fullscreen"),
    MODAL("modal"),
    SNACKBAR("snackbar"),
    FIELD("field"),
}
