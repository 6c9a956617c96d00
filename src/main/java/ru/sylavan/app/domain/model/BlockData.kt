/*
 * Groups contact information, stores, appeal types and categories, and info notifications into one
 * value; only the contact information and the notifications may be null.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.NotificationInfo

data class BlockData(
    val contactInformation: ContactInformationData?,
    val stores: List<FeedbackStore>,
    val appealType: List<AppealType>,
    val appealCategory: List<AppealCategory>,
    val infoNotifications: List<NotificationInfo>?,
)
