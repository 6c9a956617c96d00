/*
 * Maps operation type strings from JSON to OperationType.Type and back for Moshi. Each listed
 * string maps to its own enum entry, and toJson returns the same string that fromJson accepts, so
 * known values round-trip unchanged.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ru.sylavan.app.domain.model.OperationType

/**
 * Has no state, so one instance can be registered with Moshi and shared across parses.
 */
class OperationTypeAdapter {
    /**
     * Matching is exact and case-sensitive: "Receipt" or any unlisted string falls to the else
     * branch and becomes UNKNOWN, the same result as the literal "unknown".
     */
    @FromJson
    fun fromJson(value: String): OperationType.Type {
        // A new server string needs a branch here and in toJson; without one it decodes as
        // UNKNOWN.
        return when (value) {
            "manual_accrual" -> OperationType.Type.MANUAL_ACCRUAL
            "manual_redeem" -> OperationType.Type.MANUAL_REDEEM
            "employee_redeem" -> OperationType.Type.EMPLOYEE_REDEEM
            "receipt" -> OperationType.Type.RECEIPT
            "return_receipt" -> OperationType.Type.RETURN_RECEIPT
            "return_without_receipt" -> OperationType.Type.RETURN_WITHOUT_RECEIPT
            "comment" -> OperationType.Type.COMMENT
            "full_profile" -> OperationType.Type.FULL_PROFILE
            "expiration" -> OperationType.Type.EXPIRATION
            "survey_complete" -> OperationType.Type.SURVEY_COMPLETE
            "child_birth" -> OperationType.Type.CHILD_BIRTH
            "registration" -> OperationType.Type.REGISTRATION
            "registration_promo" -> OperationType.Type.REGISTRATION_PROMO
            "lottery_win" -> OperationType.Type.LOTTERY_WIN
            "delayed_accrual" -> OperationType.Type.DELAYED_ACCRUAL
            "5_years" -> OperationType.Type.YEARS_5
            "10_years" -> OperationType.Type.YEARS_10
            "15_years" -> OperationType.Type.YEARS_15
            "20_years" -> OperationType.Type.YEARS_20
            "25_years" -> OperationType.Type.YEARS_25
            "30_years" -> OperationType.Type.YEARS_30
            "new_year" -> OperationType.Type.NEW_YEAR
            "wedding" -> OperationType.Type.WEDDING
            "sorry_bonus" -> OperationType.Type.SORRY_BONUS
            "recommendation_friends" -> OperationType.Type.RECOMMENDATION_FRIENDS
            "charity_consume" -> OperationType.Type.CHARITY_CONSUME
            "unknown" -> OperationType.Type.UNKNOWN
            else -> OperationType.Type.UNKNOWN
        }
    }

    /**
     * This when has no else, so it must name every OperationType.Type entry, and a new entry fails
     * compilation until it is given a string.
     */
    @ToJson
    fun toJson(value: OperationType.Type): String {
        return when (value) {
            OperationType.Type.MANUAL_ACCRUAL -> "manual_accrual"
            OperationType.Type.MANUAL_REDEEM -> "manual_redeem"
            OperationType.Type.EMPLOYEE_REDEEM -> "employee_redeem"
            OperationType.Type.RECEIPT -> "receipt"
            OperationType.Type.RETURN_RECEIPT -> "return_receipt"
            OperationType.Type.RETURN_WITHOUT_RECEIPT -> "return_without_receipt"
            OperationType.Type.COMMENT -> "comment"
            OperationType.Type.FULL_PROFILE -> "full_profile"
            OperationType.Type.EXPIRATION -> "expiration"
            OperationType.Type.SURVEY_COMPLETE -> "survey_complete"
            OperationType.Type.CHILD_BIRTH -> "child_birth"
            OperationType.Type.REGISTRATION -> "registration"
            OperationType.Type.REGISTRATION_PROMO -> "registration_promo"
            OperationType.Type.LOTTERY_WIN -> "lottery_win"
            OperationType.Type.DELAYED_ACCRUAL -> "delayed_accrual"
            // Kotlin identifiers cannot start with a digit, so keys such as "5_years" map to
            // entries with the number moved to the end, like YEARS_5.
            OperationType.Type.YEARS_5 -> "5_years"
            OperationType.Type.YEARS_10 -> "10_years"
            OperationType.Type.YEARS_15 -> "15_years"
            OperationType.Type.YEARS_20 -> "20_years"
            OperationType.Type.YEARS_25 -> "25_years"
            OperationType.Type.YEARS_30 -> "30_years"
            OperationType.Type.NEW_YEAR -> "new_year"
            OperationType.Type.WEDDING -> "wedding"
            OperationType.Type.SORRY_BONUS -> "sorry_bonus"
            OperationType.Type.RECOMMENDATION_FRIENDS -> "recommendation_friends"
            OperationType.Type.CHARITY_CONSUME -> "charity_consume"
            // An unrecognised input like "foo" is read as UNKNOWN and then written as "unknown",
            // so the original string is not kept.
            OperationType.Type.UNKNOWN -> "unknown"
        }
    }
}
