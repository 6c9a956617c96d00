/*
 * One operation-history entry with bonus amounts, where pos and lastOperationDate are passed up as
 * the base class's position and operationDate.
 */
package ru.sylavan.app.domain.model

data class NonCheckData(
    val flag: Boolean,
    val id: String?,
    val date: String,
    val operationType: String,
    val operationTypeCode: String,
    val description: String,
    val bonusesRedeem: Double,
    val bonusesReceive: Double,
    val pos: Int,
    val lastOperationDate: String
): OperationHistoryData(pos, lastOperationDate)
