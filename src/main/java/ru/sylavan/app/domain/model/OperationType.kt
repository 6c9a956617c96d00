/*
 * Describes one kind of operation as a Type enum value paired with a display name, both read from
 * the JSON keys "type" and "name". The companion holds string codes for the operation kinds, and
 * the enum takes its optional label from some of those codes. OperationTypeJsonAdapter builds and
 * writes instances field by field.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationType(
    @Json(name = "type")
    val type: Type,
    @Json(name = "name")
    val name: String
) {
    /**
     * These are string codes for operation kinds; only RECEIPT_STR and RETURN_STR are used here,
     * as Type labels.
     */
    companion object {
        const val RECEIPT_STR = "receipt"
        const val RETURN_RECEIPT_STR = "return_receipt"
        const val RETURN_STR = "return"
        const val RETURN_WITHOUT_RECEIPT_STR = "return_without_receipt"
        const val LOTTERY_WIN_STR = "lottery_win"

        const val EXPIRATION_STR = "expiration"
        const val CHARITY_CONSUME_STR = "charity_consume"
        const val DELAYED_ACCRUAL_STR = "delayed_accrual"
        const val SORRY_BONUS_STR = "sorry_bonus"
        const val SURVEY_COMPLETE_STR = "survey_complete"
        const val MANUAL_REDEEM_STR = "manual_redeem"
        const val MANUAL_ACCRUAL_STR = "manual_accrual"
        const val FULL_PROFILE_STR = "full_profile"
        const val REGISTRATION_STR = "registration"
        const val REGISTRATION_PROMO_STR = "registration_promo"
        const val RECOMMENDATION_FRIENDS_STR = "recommendation_friends"
        const val COMMENT_STR = "comment"
        const val NEW_YEAR_STR = "new_year"
        const val WEDDING_STR = "wedding"
        const val CHILD_BIRTH_STR = "child_birth"
        const val YEARS_5_STR = "5_years"
        const val YEARS_10_STR = "10_years"
        const val YEARS_15_STR = "15_years"
        const val YEARS_20_STR = "20_years"
        const val YEARS_25_STR = "25_years"
        const val YEARS_30_STR = "30_years"
        const val EMPLOYEE_REDEEM_STR = "employee_redeem"
        const val UNKNOWN_STR = "unknown"
    }

    /**
     * label defaults to an empty string, so only RECEIPT, RETURN_RECEIPT and
     * RETURN_WITHOUT_RECEIPT have a non-empty label, and the two return variants both get
     * RETURN_STR, so the label alone cannot tell them apart.
     */
    enum class Type(val label: String = "") {
        CHARITY_CONSUME,
        DELAYED_ACCRUAL,
        RECEIPT(RECEIPT_STR),
        RETURN_RECEIPT(RETURN_STR),
        RETURN_WITHOUT_RECEIPT(RETURN_STR),
        SORRY_BONUS,
        EXPIRATION,
        LOTTERY_WIN,
        SURVEY_COMPLETE,
        MANUAL_REDEEM,
        MANUAL_ACCRUAL,
        FULL_PROFILE,
        REGISTRATION,
        REGISTRATION_PROMO,
        RECOMMENDATION_FRIENDS,
        COMMENT,
        NEW_YEAR,
        WEDDING,
        CHILD_BIRTH,
        YEARS_5,
        YEARS_10,
        YEARS_15,
        YEARS_20,
        YEARS_25,
        YEARS_30,
        EMPLOYEE_REDEEM,
        UNKNOWN,
    }
}
