/*
 * Sorts Offer.Type values into three overlapping price-display groups. STANDARD_DISCOUNT, for
 * example, is both crossed and red, and CARD_DISCOUNT is both red and no-card.
 */
@file:JvmName("OfferKt")

package ru.sylavan.app.domain.model

fun Offer.Type.isCrossedPrice() = listOf(
    Offer.Type.STANDARD_DISCOUNT,
    Offer.Type.TAKE_MORE_DISCOUNT,
    Offer.Type.MARKDOWN
).contains(this)

fun Offer.Type.isRedPrice() = listOf(
    Offer.Type.CARD_DISCOUNT,
    Offer.Type.STANDARD_DISCOUNT,
    Offer.Type.TAKE_MORE_DISCOUNT,
    Offer.Type.INDIVIDUAL_DISCOUNT
).contains(this)

fun Offer.Type.isNoCardPrice() = listOf(
    Offer.Type.CARD_DISCOUNT,
    Offer.Type.INDIVIDUAL_DISCOUNT
).contains(this)
