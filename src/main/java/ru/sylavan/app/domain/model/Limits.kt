package ru.sylavan.app.domain.model

/**
 * Upper bounds on how many saved addresses and recipients may be kept.
 */
data class Limits (
    val addressesMaxAmount: Int,
    val recipientsMaxAmount: Int,
    // The profile's promo codes and how many it holds, set once they are fetched.
    val promoCodes: List<PromoCode?>? = null,
    val promoCodesLimit: Int? = null
)
