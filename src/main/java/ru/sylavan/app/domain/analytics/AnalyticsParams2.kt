/*
 * Describes a tape for analytics; categoryId defaults to null, and tapePosition must be given.
 */
package ru.sylavan.app.domain.analytics

data class AnalyticsParams2(
    val tapeType: String,
    val tapeName: String,
    val categoryId: String? = null,
    val tapePosition: Int,
)
