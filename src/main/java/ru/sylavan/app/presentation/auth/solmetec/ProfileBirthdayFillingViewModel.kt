/*
 * Validates the entered birth date and reports registration analytics for this screen. Both date
 * limits are computed once, when the view model is built, as epoch milliseconds at local midnight
 * from the provider's current date. They stay fixed for the view model's lifetime even if the day
 * changes. The watcher combines three criteria: a valid date, the adult limit, and a range between
 * the two limits. The fragment reads and writes the watcher and the gender field around its
 * lifecycle.
 */
package ru.sylavan.app.presentation.auth.solmetec

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.LocalInputWatcher
import java.time.ZoneId

class ProfileBirthdayFillingViewModel(
    validationInteractor: ValidationInteractor,
    dateProvider: CurrentDateProvider,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Moves today back by the upper offset and converts it to midnight in the device zone, so the
     * cut-off falls on a day boundary rather than the current time.
     */
    private val adultBirthdayLimit: Long = dateProvider.localDate()
        .minusYears(ValidationInteractor.UPPER_VALIDATION_OFFSET_YEARS)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    private val oldestBirthdayLimit: Long = dateProvider.localDate()
        .minusYears(ValidationInteractor.LOWER_VALIDATION_OFFSET_YEARS)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    val birthdayWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsValidDate())
        .addCriteria(validationInteractor.createIsGreater18(adultBirthdayLimit))
        .addCriteria(validationInteractor.createIsValidDateRange(oldestBirthdayLimit, adultBirthdayLimit))

    /**
     * Holds "M", "F" or "N" as set by the fragment's labels; it is empty until one is tapped.
     */
    var gender: String = ""

    /**
     * Only the birthday watcher is checked, so an empty gender does not block the next step.
     */
    fun isDataValid() = birthdayWatcher.isValid()

    fun trackEvent() {
        val screenName = EcomScreen.PROFILE_BIRTHDAY_FILLING.screenName
        val params = mapOf(
            "screen" to screenName,
        )
        analyticsInteractor.track("registration_enter_information", params)
    }

    fun trackRegistrationMistakeEvent(mistakeMessage: String?) {
        // A null message, such as when the layout shows no error, sends no event at all.
        mistakeMessage?.let {
            val screenName = EcomScreen.PROFILE_BIRTHDAY_FILLING.screenName
            val params = mapOf(
                "mistakes" to it,
                "screen" to screenName,
            )
            analyticsInteractor.track("registration_mistakes", params)
        }
    }
}
