package ru.sylavan.app.domain.model

/**
 * Upper bounds on how many saved addresses and recipients may be kept.
 */
data class Limits (
    val addressesMaxAmount: Int,
    val recipientsMaxAmount: Int
)
