/*
 * Plain holder for a purchase method's applied flag, integer type code and name.
 */
package ru.sylavan.app.domain.model

data class PurchaseMethods(
    val applied: Boolean,
    val type: Int,
    val name: String,
)
