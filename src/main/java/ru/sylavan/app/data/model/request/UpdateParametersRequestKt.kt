/*
 * Builds an outgoing UpdateParametersRequest from the domain Parameters by starting from a default
 * request and copying only the fields whose domain source is non-null. A null receiver returns the
 * untouched default request. isFromUpdate only decides whether replacement reasons are sent.
 */
@file:JvmName("UpdateParametersRequestKt")

package ru.sylavan.app.data.model.request

import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Parameters

fun Parameters?.fromDomainModel(isFromUpdate: Boolean = false): UpdateParametersRequest {
    val updateParametersRequest = UpdateParametersRequest()
    this ?: return updateParametersRequest

    // A timeslot is sent only when both the slot and its delivery date are non-null.
    timeslot?.let { slot ->
        slot.deliveryDate?.let { updateParametersRequest.timeslot = TimeSlotRequest(slot.id, it) }
    }

    payment?.let {
        updateParametersRequest.payment = ParametersPaymentRequest(
            it.paymentSystemId,
            it.linkId
        )
    }

    replacement?.let {
        // Blank or null reasons become null, and an update never sends them.
        val replaceReasons = if (isFromUpdate) {
            null
        } else {
            val value = it.value
            if (value == null || value.isBlank()) {
                null
            } else value
        }
        updateParametersRequest.replacement = ReplacementRequest(
            it.code,
            replaceReasons
        )
    }
    recipient?.let {
        // An empty id is sent as null.
        val recipientId = if (it.id == "") null else it.id
        // The phone of the domain recipient is normalized in place
        it.phone = it.phone.replace(" ", "")
        it.phone = it.phone.replace("-", "")
        // For example, "+1 23-45" ends up as "12345".
        it.phone = it.phone.replace("+", "")
        val recipient = RecipientRequest(
            recipientId,
            it.name,
            it.phone,
            it.email,
            false,
            it.phoneBackup
        )
        updateParametersRequest.recipient = recipient
    }
    address?.let { updateParametersRequest.address = it.toParametersRequest() }

    appliedPromos?.let { updateParametersRequest.promos = it }
    promosForCheck?.let { updateParametersRequest.promosForCheck = it }

    products?.let { updateParametersRequest.products = it }

    nonReplaceableSettingsItems?.let { updateParametersRequest.nonReplaceableSettingsItem = it }

    // Assigned unconditionally, so a null domain value replaces whatever default the request held.
    updateParametersRequest.bonuses = bonusesSubmittedRequest

    return updateParametersRequest
}

/**
 * A missing courier comment is sent as an empty string.
 */
fun AddressDetails.toParametersRequest() = ParametersAddressRequest(this.commentToCourier ?: "")
