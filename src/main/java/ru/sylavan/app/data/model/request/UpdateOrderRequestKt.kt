/*
 * Maps a domain Order into an UpdateOrderRequest. It starts with every section null and fills in
 * one section for each Order property that is present, and the caller's flag is passed through
 * unchanged.
 */
@file:JvmName("UpdateOrderRequestKt")

package ru.sylavan.app.data.model.request

import ru.sylavan.app.domain.model.order.Order

/**
 * A time slot without a delivery date is dropped entirely. An empty recipient id becomes null, and
 * a missing payment link id becomes an empty string.
 */
fun Order.fromDomainModel(includeContextBrataVex: Boolean?): UpdateOrderRequest {
    val result = UpdateOrderRequest(
        recipient = null,
        timeslot = null,
        replacement = null,
        payment = null,
        bonuses = null,
        includeContextBrataVex = includeContextBrataVex,
    )
    // TimeSlot.
    timeSlot?.also { time ->
        time.deliveryDate?.also { date ->
            result.timeslot = TimeSlotRequest(
                id = time.id,
                deliveryDate = date,
            )
        }
    }
    // Payment.
    paymentMethod?.also { method ->
        result.payment = PaymentRequest(
            paymentSystemId = method.paymentSystemId,
            link_id = method.linkId ?: "",
        )
    }
    // Replacement.
    replacement?.also { rep ->
        result.replacement = ReplacementRequest(
            code = rep.code,
            value = rep.value,
        )
    }
    // Recipient.
    recipient?.also { res ->
        val id = res.id.takeIf { id -> id != "" }
        // This changes the Order's own recipient: spaces, dashes and plus signs are removed from
        // the phone, so "+7 900-12" becomes "790012" both in the request and on the domain object.
        res.phone = res.phone.replace(" ", "")
        res.phone = res.phone.replace("-", "")
        res.phone = res.phone.replace("+", "")
        result.recipient = RecipientRequest(
            id = id,
            name = res.name,
            phone = res.phone,
            email = res.email,
            fromProfile = res.fromProfile,
            phoneBackup = res.phoneBackup,
        )
    }
    // Bonuses.
    bonusesToConsume?.also { bonuses ->
        result.bonuses = BonusesRequest(
            bonusesConsume = bonuses.toDouble(),
        )
    }
    // Return.
    return result
}
