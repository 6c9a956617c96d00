package ru.sylavan.app.presentation.profile.promocode.ds

import java.time.LocalDateTime

import ru.sylavan.app.domain.model.PromoCode

/**
 * Three sample promo codes: two expire in two days and one expired yesterday, with both numbers
 * null, 100/122 and 1/1, to cover each display state.
 */
fun getFakeData(): List<PromoCode> {
    return listOf(
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().plusDays(2).toString(),
            null,
            null
        ),
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().minusDays(1).toString(),
            100,
            122
        ),
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().plusDays(2).toString(),
            1,
            1
        )
    )
}
