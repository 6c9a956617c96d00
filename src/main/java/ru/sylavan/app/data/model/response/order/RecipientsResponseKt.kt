/*
 * Maps recipient responses to domain objects, turning a null name, phone, email or phoneBackup
 * into an empty string and passing applied and fromProfile through ifNullFalse and ifNullTrue.
 */
@file:JvmName("RecipientsResponseKt")

package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.Recipients
import ru.sylavan.app.extension.ifNullFalse
import ru.sylavan.app.extension.ifNullTrue

fun RecipientResponse.toDomainModel(): Recipient = Recipient(
    id = id,
    name = name ?: "",
    phone = phone ?: "",
    email = email ?: "",
    applied = applied.ifNullFalse(),
    fromProfile = fromProfile.ifNullTrue(),
    phoneBackup = phoneBackup ?: ""
)

fun RecipientsResponse.toDomainModel(): Recipients = Recipients(recipients = this.recipients.map { it.toDomainModel() })
