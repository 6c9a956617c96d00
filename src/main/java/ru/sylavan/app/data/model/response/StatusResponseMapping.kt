/*
 * Maps StatusResponse to the domain BaseStatus, copying status unchanged.
 */
@file:JvmName("StatusResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.BaseStatus

fun StatusResponse.toBaseStatus() = BaseStatus(
    status = status
)
