/*
 * Carries a nullable flag for showing the order receipt button.
 */
package ru.sylavan.app.domain.model.order

data class OnlineOrderReceiptButtonData(
    val showFlag: Boolean?,
)
