/*
 * Holds one operation's fields and passes its position and last operation date to the
 * OperationHistoryData superclass constructor.
 */
package ru.sylavan.app.domain.model

data class GMData(
    val flag: Boolean,
    val number: String,
    val id: String,
    val sum: Int,
    val operationType: String,
    val date: String,
    val benefit: Int,
    val bonusesRedeem: Double,
    val bonusesReceive: Double,
    val gmName: String,
    val gmAdress: String,
    val pos: Int,
    val lastOperationDate: String
) : OperationHistoryData(
    pos,
    lastOperationDate
)
