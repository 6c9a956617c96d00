package ru.sylavan.app.domain.model

/**
 * Pairs a banner list with notifications, which default to an empty list when omitted.
 */
data class IndividualOffer(
    val data: List<IndividualBanner>,
    val notifications: List<NotificationAboutAdded> = emptyList()
)
