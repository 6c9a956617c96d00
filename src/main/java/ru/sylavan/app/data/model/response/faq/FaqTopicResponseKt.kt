/*
 * Copies a parsed topic, with its nullable icon URL, into FaqTopicDomain.
 */
@file:JvmName("FaqTopicResponseKt")

package ru.sylavan.app.data.model.response.faq

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

fun FaqTopicResponse.toDomain(): FaqTopicDomain =
    FaqTopicDomain(
        id = id,
        name = name,
        iconUrl = iconUrl,
    )
