/*
 * Holds four optional string fields, each null by default, compared by value as a data class.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

data class AdditionalReportData(
    val contentType: String? = null,
    val functBlockId: String? = null,
    val functBlockName: String? = null,
    val functBlockPosition: String? = null
)
