/*
 * Base for history entries, giving each one a position and an operation date string.
 */
package ru.sylavan.app.domain.model

abstract class OperationHistoryData(
    val position: Int,
    val operationDate: String
)
