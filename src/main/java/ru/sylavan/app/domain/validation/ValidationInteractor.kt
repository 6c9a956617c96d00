/*
 * Builds Validator objects that pair a predicate with a string resource for its error text;
 * callers can override each default resource. The date-bound and bonus factories create a new
 * predicate on every call, while the others reuse singleton predicates. The companion holds the
 * digit counts and email regex those predicates read.
 */
package ru.sylavan.app.domain.validation

import android.content.Context
import androidx.annotation.StringRes
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Validator
import java.util.regex.Pattern

class ValidationInteractor {

    /**
     * Name and last-name validators share one default error, and both accept empty text, so
     * emptiness has to be checked separately with createIsNotEmpty.
     */
    fun createIsName(@StringRes errorResId: Int = R.string.empty_name_error) = Validator(
        NamePredicate,
        errorResId
    )

    fun createIsLastName(@StringRes errorResId: Int = R.string.empty_name_error) = Validator(
        LastNamePredicate,
        errorResId
    )

    /**
     * The length check uses PHONE_NUMBER_LENGTH, so a card number needs 11 digits.
     */
    fun createIsCardNumber(@StringRes errorResId: Int = R.string.card_number_not_full) =
        Validator(CardNumberLengthPredicate, errorResId)

    fun createIsCardNumberEmpty(@StringRes errorResId: Int = R.string.card_number_length_error) =
        Validator(CardNumberNotEmptyPredicate, errorResId)

    fun createIsCyrillic(@StringRes errorResId: Int = R.string.field_may_contain_only_cyrillic) =
        Validator(CyrillicPredicate, errorResId)

    fun createIsEmail(@StringRes errorResId: Int = R.string.field_email_contains_error) =
        Validator(EmailPredicate, errorResId)

    /**
     * maxDate is compared with the parsed date on the same scale as Date().time, so it is in epoch
     * milliseconds.
     */
    fun createIsGreater18(
        maxDate: Long,
        @StringRes errorResId: Int = R.string.selected_birthdate_unacceptable
    ) = Validator(AdultBirthDatePredicate(maxDate), errorResId)

    fun createIsNotEmpty(@StringRes errorResId: Int = R.string.required_field) = Validator(
        RequiredFieldPredicate,
        errorResId
    )

    fun createIsPhone(@StringRes errorResId: Int = R.string.field_phone_error) = Validator(
        PhonePredicate,
        errorResId
    )

    fun createIsSmsCode(@StringRes errorResId: Int = R.string.enter_card_code) = Validator(
        SmsCodePredicate,
        errorResId
    )

    fun createIsValidDate(@StringRes errorResId: Int = R.string.field_date_contains_error) =
        Validator(ValidDatePredicate, errorResId)

    /**
     * Both bounds are inclusive, and an empty or "__.__.____" date passes.
     */
    fun createIsValidDateRange(
        minDate: Long,
        maxDate: Long,
        @StringRes errorResId: Int = R.string.field_date_contains_error
    ) = Validator<String>(DateRangePredicate(minDate, maxDate), errorResId)

    fun createIsValidStore(@StringRes errorResId: Int = R.string.store_required) = Validator(
        ValidStorePredicate,
        errorResId
    )

    fun createIsCardCode(@StringRes errorResId: Int = R.string.code_number_not_full) = Validator(
        CardCodeLengthPredicate,
        errorResId
    )

    fun createIsCardCodeEmpty(@StringRes errorResId: Int = R.string.enter_card_code) = Validator(
        CardCodeNotEmptyPredicate,
        errorResId
    )

    /**
     * The resource id is 0 because the overridden getErrorString builds the text from a plural
     * resource instead.
     */
    fun createIsBonuses(minAmount: Int) = object : Validator<String>(
        BonusAmountPredicate(minAmount),
        0
    ) {

        // minAmount is both the plural quantity and the format argument, so the count picks the
        // word form. A null context yields an empty message, as in Validator.
        override fun getErrorString(context: Context?): String {
            return context?.resources?.getQuantityString(
                R.plurals.bonuses_validation_error_msg,
                minAmount,
                minAmount
            ) ?: ""
        }
    }

    /**
     * Rejects blank, unparsable or zero amounts, while "1 200" parses as 1200.
     */
    fun createIsNotZeroBonusesInput(@StringRes errorResId: Int = R.string.bonuses_empty_validation_failed) =
        Validator(
            NonZeroBonusesPredicate,
            errorResId
        )

    companion object {
        const val LOWER_DATE_OFFSET_YEARS = 109L
        const val LOWER_VALIDATION_OFFSET_YEARS = 109L
        // Digit count, after stripping non-digits, that both the phone and card-number predicates
        // require.
        const val PHONE_NUMBER_LENGTH = 11
        const val SMS_CODE_LENGTH = 6
        const val UPPER_VALIDATION_OFFSET_YEARS = 18L

        val EMAIL_PATTERN: Pattern =
            Pattern.compile(
                "(?!.{65})([a-z0-9_\\-.+]+)@(" +
                        "[a-z0-9]+)(((" +
                        "[.]?|" +
                        "[_-]{0,2})[a-z0-9]+)*)\\." +
                        "([a-z]{2,})\$",
                Pattern.CASE_INSENSITIVE
            )
    }
}
