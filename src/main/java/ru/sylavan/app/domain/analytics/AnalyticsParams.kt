/*
 * Holds the functional block and tape identifiers for one analytics event; only tapePosition may
 * be null.
 */
package ru.sylavan.app.domain.analytics

data class AnalyticsParams(
    val functBlockId: String,
    val functBlockName: String,
    val functBlockType: String,
    val functBlockPosition: String,
    val categoryId: String,
    val tapeId: String,
    val tapePosition: Int?,
)
