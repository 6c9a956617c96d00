/*
 * Builds one fixed set of text-field validators per ViewModel instance. Each is a
 * TextFieldValidator over a list of rules produced by ValidationInteractor, and most rules carry a
 * string resource id for their error message. The init block first computes two birth-date cutoffs
 * as epoch milliseconds. It takes the provider's local date, moves to the start of that day in the
 * system time zone, and the cutoffs stay unchanged for the ViewModel's lifetime. Screens only read
 * the public validator properties.
 */
package ru.sylavan.app.presentation.presentation

import androidx.lifecycle.ViewModel
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.TextFieldValidator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.util.CurrentDateProvider

class ValidationViewModel(
    dateProvider: CurrentDateProvider,
    validationInteractor: ValidationInteractor,
) : ViewModel() {

    private val currentDateProvider = dateProvider

    val nameValidator: TextFieldValidator
    val surnameValidator: TextFieldValidator

    val emailValidator: TextFieldValidator

    val birthDateValidatorProfileEdit: TextFieldValidator

    val birthDateValidatorRegistration: TextFieldValidator

    val phoneValidator: TextFieldValidator

    val messageValidator: TextFieldValidator

    /**
     * The cutoffs are computed first because the birth-date validators below take them. Example:
     * if today is the 10th of a month in year Y, the adult cutoff is midnight on that day in Y−18,
     * and the registration floor is midnight on that day in Y−109.
     */
    init {
        // Latest birth date allowed for an adult user
        val minBirthDateProfileEditLong: Long =
            dateProvider.localDate()
                .minusYears(18L)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        // Earliest birth date accepted during registration
        val minBirthDateRegistrationLong: Long =
            dateProvider.localDate()
                .minusYears(109L)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        // The rules are listed in this order. createIsName gets no explicit error resource here.
        nameValidator = TextFieldValidator(
            listOf(
                validationInteractor.createIsNotEmpty(errorResId = R.string.empty_name_error),
                validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic),
                validationInteractor.createIsName()
            )
        )
        // Unlike the name, the surname has no emptiness rule, so only the Cyrillic check applies.
        surnameValidator = TextFieldValidator(
            listOf(
                validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic)
            )
        )

        emailValidator = TextFieldValidator(
            listOf(
                validationInteractor.createIsNotEmpty(
                    errorResId = R.string.empty_your_email_error
                ),
                validationInteractor.createIsEmail()
            )
        )

        birthDateValidatorProfileEdit = TextFieldValidator(
            listOf(
                validationInteractor.createIsGreater18(minBirthDateProfileEditLong)
            )
        )

        // Combines a date-format check, the adult cutoff and a range running from the 109-year
        // floor up to the adult cutoff.
        birthDateValidatorRegistration = TextFieldValidator(
            listOf(
                validationInteractor.createIsValidDate(),
                validationInteractor.createIsGreater18(minBirthDateProfileEditLong),
                validationInteractor.createIsValidDateRange(minBirthDateRegistrationLong, minBirthDateProfileEditLong)
            )
        )

        phoneValidator = TextFieldValidator(
            listOf(
                validationInteractor.createIsPhone()
            )
        )

        // The message field only has to be non-empty.
        messageValidator = TextFieldValidator(
            listOf(
                validationInteractor.createIsNotEmpty(errorResId = R.string.text_of_message_error)
            )
        )
    }
}
