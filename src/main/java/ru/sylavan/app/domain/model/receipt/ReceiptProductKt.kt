/*
 * Two receipt products count as the same when their ids are equal.
 */
package ru.sylavan.app.domain.model.receipt

public fun ReceiptProduct.isSame(other: ReceiptProduct): Boolean = id == other.id
