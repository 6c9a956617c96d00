/*
 * Holds one order entry with its amounts, dates, status and products. It passes pos and
 * lastOperationDate to the OperationHistoryData constructor, so those two values also reach the
 * parent.
 */
package ru.sylavan.app.domain.model

import java.time.LocalDateTime

data class OrderData(
    val buyMethodCode: String?,
    val flag: Boolean,
    val number: String,
    val status: String,
    val statusCode: Int,
    val sum: Double,
    val bonusesRedeem: Double?,
    val bonusesReceive: Double?,
    val changeDate: LocalDateTime?,
    val chipsGive: String,
    val orderDate: String,
    val filterDate: LocalDateTime?,
    val gmName: String?,
    val addressShort: String?,
    val productList: List<OrderProduct>,
    val pos: Int,
    val lastOperationDate: String,
    val text: String?
) : OperationHistoryData(pos, lastOperationDate)
