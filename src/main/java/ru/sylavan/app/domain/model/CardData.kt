/*
 * Holds a card as read from JSON and maps it to the domain Card by translating the type and status
 * code strings through the constants below.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a card information.
 *
 * @property number The card number.
 * @property displayNumber The display number of the card (optional, nullable).
 * @property cardType The type of the card.
 * @property cardStatus The status of the card.
 */
@JsonClass(generateAdapter = true)
data class CardData(
    @Json(name = "number") val number: String,
    @Json(name = "display_number") val displayNumber: String?,
    @Json(name = "type") val cardType: CardType,
    @Json(name = "status") val cardStatus: CardStatus
)

fun CardData.toDomainModel(): Card {
    return Card(
        number = number,
        displayNumber = displayNumber ?: number.substring(2),
        type = when (cardType.type) {
            SCAN_AND_GO -> Type.SCAN_AND_GO
            EMPLOYEE -> Type.EMPLOYEE
            PLASTIC -> Type.PLASTIC
            VIRTUAL -> Type.VIRTUAL
            else -> Type.UNSPECIFIED
        },
        status = when (cardStatus.status) {
            ACTIVE -> Status.ACTIVE
            RELEASED -> Status.RELEASED
            E0001 -> Status.RELEASED
            E0004 -> Status.BLOCKED_BY_USER
            E0006 -> Status.BLOCKED_BY_GLOBUS
            E0009 -> Status.ACTIVE_FOR_ACCRUAL
            E0010 -> Status.ACTIVE
            BLOCKED_BY_GLOBUS -> Status.BLOCKED_BY_GLOBUS
            BLOCKED_BY_USER -> Status.BLOCKED_BY_USER
            ACTIVE_FOR_ACCRUAL -> Status.ACTIVE_FOR_ACCRUAL
            else -> Status.UNSPECIFIED
        }
    )
}

const val ACTIVE_FOR_ACCRUAL = "active_for_accrual"
const val ACTIVE = "active"
const val BLOCKED_BY_GLOBUS = "blocked_by_globus"
const val BLOCKED_BY_USER = "blocked_by_user"
const val RELEASED = "released"

const val E0001 = "E0001"
const val E0004 = "E0004"
const val E0006 = "E0006"
const val E0009 = "E0009"
const val E0010 = "E0010"

const val EMPLOYEE = "ZEMPL"
const val PLASTIC = "ZPLAS"
const val SCAN_AND_GO = "ZSG"
const val VIRTUAL = "ZVIRT"
